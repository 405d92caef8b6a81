/*
 * Robolectric tests of LetsGoActivity's "Let's go" flow, help button and language choice.
 * location() grants both location permissions and sets which providers are on, and
 * MainActivityTest reuses it. After a last fix or a later update, the coordinates land in
 * SatelliteActivity's statics. reset clears those statics, restores the default locale and drops
 * the AdsManager singleton, so each test starts with fresh state.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.ads.AdsManager;
import app.listeners.LetsGoLanguageListener;

@RunWith(RobolectricTestRunner.class)
public class LetsGoActivityTest {
    /**
     * Captured while the test instance is built, before any language change, so reset can restore
     * it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void reset() {
        SatelliteActivity.latitude = 0;
        SatelliteActivity.longitude = 0;
        Locale.setDefault(locale);
        AdsManager.instance = null;
    }

    /** Grants location, sets the providers and returns the LocationManager's shadow. */
    static ShadowLocationManager location(boolean gps, boolean network) {
        // Both permissions are granted here, so a test that skips this helper runs with location
        // not granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
        return lm;
    }

    static Location fix(String provider, double lat, double lon) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Unlike the helper in LocationRulesTest, this fix carries the current time as its
        // timestamp.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void nextAsksPermissionThenLocationServicesWhenMissing() {
        // Without a permission, the click requests one with code 1 and shows no dialog. Started
        // intents are then cleared so the later check sees only what follows.
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        activity.binding.letsGoButton.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity).clearNextStartedActivities();

        // With the permission granted but both providers off, the click shows a dialog and starts
        // nothing until its positive button is pressed. That button opens the location source
        // settings.
        location(false, false);
        activity.binding.letsGoButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void nextStoresLastFixOpensMainAndShowsInterstitial() {
        location(true, false).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 12.5, 45.25));
        // A fresh InterstitialAd is put in place so that one is available to show when the click
        // moves on.
        AdsManager.getInstance().interstitialAd = new InterstitialAd();
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        // After the click and an idle, the GPS fix's coordinates are stored, MainActivity is
        // started and the manager's count ends at 2.
        activity.binding.letsGoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12.5, SatelliteActivity.latitude, 0);
        assertEquals(45.25, SatelliteActivity.longitude, 0);
        assertEquals(2, AdsManager.getInstance().count);
    }

    @Test
    public void nextWithoutFixTakesTheNextUpdate() {
        // Network is on but holds no last fix, so the click leaves latitude at its reset value 0.
        // The simulated update sets both coordinates once the looper is idled.
        ShadowLocationManager lm = location(false, true);
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        activity.binding.letsGoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, SatelliteActivity.latitude, 0);
        lm.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, -33.9, 18.4));
        ShadowLooper.idleMainLooper();
        assertEquals(-33.9, SatelliteActivity.latitude, 0);
        assertEquals(18.4, SatelliteActivity.longitude, 0);
    }

    @Test
    public void helpOpensHelpScreen() {
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        activity.binding.helpButton.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenLanguageRecreatesScreenInIt() {
        ActivityController<LetsGoActivity> controller = Robolectric.buildActivity(LetsGoActivity.class).setup();
        controller.get().binding.languageButton.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog lists 7 languages, and position 3 switches the recreated screen to French
        // text.
        assertEquals(7, list.getCount());
        list.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("C'est parti", controller.get().binding.letsGoButton.getText().toString());
    }

    @Test
    public void languagePositionsMapToLocales() {
        LetsGoActivity activity = Robolectric.buildActivity(LetsGoActivity.class).setup().get();
        LetsGoLanguageListener listener = new LetsGoLanguageListener(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).show();
        // The listener is called directly for positions 0 to 7. Position 7, past the 7 listed
        // rows, maps to "ur" just like position 6. Each click also dismisses the dialog, so it is
        // closed at the end.
        String[] codes = {"ar", "zh", "en", "fr", "pt", "es", "ur", "ur"};
        for (int i = 0; i < codes.length; i++) {
            listener.onClick(dialog, i);
            assertEquals(codes[i], Locale.getDefault().getLanguage());
        }
        assertFalse(dialog.isShowing());
    }
}
