/*
 * Robolectric tests of MainActivity's buttons, exit dialog, language choice and navigation drawer.
 * JUnit creates a new instance for each test, so the field initialisers set up a fresh
 * MainActivity before any permission is granted. started() reads the next started intent as a
 * class name, or as a URI when the intent has no component. opensWithInterstitial resets the ad
 * and its count before each click, so several buttons can be checked in one test. reset clears the
 * static coordinates, the locale and the AdsManager singleton.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ARViewActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.ads.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Locale locale = Locale.getDefault();
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @After
    public void reset() {
        SatelliteActivity.latitude = 0;
        SatelliteActivity.longitude = 0;
        Locale.setDefault(locale);
        AdsManager.instance = null;
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // View intents such as the map and store links carry no component, so their data string is
        // returned instead. If nothing was started, intent is null and this throws.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Clicks the view and checks it opened the screen and had an interstitial shown. */
    private void opensWithInterstitial(Button button, Class<?> screen) {
        // Both the ad and the count are reset for each click, so the expected 2 applies to that
        // click alone.
        AdsManager.getInstance().interstitialAd = new InterstitialAd();
        AdsManager.getInstance().count = 0;
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getName(), started());
        assertEquals(2, AdsManager.getInstance().count);
    }

    @Test
    public void findSatelliteAsksPermissionThenLocationServices() {
        // Fine location alone is granted, and the click still requests permission with
        // REQUEST_CODE. After location() grants both permissions with both providers off, a dialog
        // shows and nothing starts.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        activity.binding.findSatelliteButton.performClick();
        assertEquals(MainActivity.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();
        LetsGoActivityTest.location(false, false);
        activity.binding.findSatelliteButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void findSatelliteOpensMethodsScreen() {
        LetsGoActivityTest.location(false, true);
        opensWithInterstitial(activity.binding.findSatelliteButton, DormeBexMethodsActivity.class);
    }

    @Test
    public void toolButtonsOpenTheirScreens() {
        opensWithInterstitial(activity.binding.accelerometerButton, AccelerometerActivity.class);
        opensWithInterstitial(activity.binding.arViewButton, ARViewActivity.class);
        opensWithInterstitial(activity.binding.bissKeysButton, BissKeysActivity.class);
        opensWithInterstitial(activity.binding.frequencyButton, FrequencyActivity.class);
    }

    @Test
    public void compassOpensOnlyWithCompassSensor() {
        // With the compass feature reported, the button opens CompassActivity directly.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.sensor.compass", true);
        activity.binding.compassButton.performClick();
        assertEquals(CompassActivity.class.getName(), started());

        // Without it, an alert explains the lack and nothing starts. Its positive button closes it
        // once the looper is idled.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.sensor.compass", false);
        activity.binding.compassButton.performClick();
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry! Your device doesn't support compass", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
    }

    @Test
    public void openMapsShowsCurrentCoordinates() {
        SatelliteActivity.latitude = 12.5;
        SatelliteActivity.longitude = -45.25;
        activity.binding.openMapsButton.performClick();
        // The coordinates appear in Java's default double form after "loc:", as 12.5 and -45.25.
        assertEquals("https://maps.google.com/maps?q=loc:12.5,-45.25", started());
    }

    @Test
    public void refreshShowsCurrentCoordinates() {
        SatelliteActivity.latitude = 12.5;
        activity.binding.refreshButton.performClick();
        // Only latitude is set, and the button's own text shows it with five decimals, so 12.5
        // becomes "12.50000".
        assertTrue(activity.binding.refreshButton.getText().toString().startsWith("Latitude: 12.50000,"));
    }

    @Test
    public void exitDialogRatesStaysOrLeaves() {
        activity.binding.exitButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Rate opens the store page for this package id. Dismiss closes the dialog and leaves the
        // activity running. Only the finish button of a new exit dialog finishes it.
        dialog.findViewById(R.id.rateButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), started());
        dialog.findViewById(R.id.dismissButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.binding.exitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.finishButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesMainScreen() {
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenLanguageRecreatesScreenInIt() {
        activity.binding.languageButton.performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 5 switches the recreated screen to Spanish, matching "es" at index 5 in
        // LetsGoActivityTest.
        list.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        assertEquals("Buscar satélite", controller.get().binding.findSatelliteButton.getText().toString());
    }

    @Test
    public void drawerItemDoesItsViewsJob() {
        SatelliteActivity.latitude = 1;
        // The drawer is opened without animation, and the listener is added afterwards so it
        // records only state changes caused by the menu action.
        activity.binding.root.openDrawer(activity.binding.navigationView, false);
        int[] state = {0};
        activity.binding.root.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        // The drawer item with the maps button's id starts the same maps link: latitude 1 shows as
        // 1.0 and the untouched longitude as 0.0.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.openMapsButton, 0);
        assertEquals("https://maps.google.com/maps?q=loc:1.0,0.0", started());
        // the drawer starts sliding shut (the slide itself needs frames drawn)
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);
    }
}
