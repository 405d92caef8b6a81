/*
 * Robolectric tests of AdsManager covering banner sizing, how often interstitials are shown, and
 * filling native ad layouts. Every test works on the instance from getInstance, and reset clears
 * the static field after each one so counts and held ads start fresh. Tests call idle on the main
 * looper so work the manager posts there has run before its state is asserted.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q5.v30;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The field is set when JUnit builds each test object, which happens after the previous test's
     * reset.
     */
    private final AdsManager m = AdsManager.getInstance();

    @After
    public void reset() {
        AdsManager.instance = null;
    }

    /** Loads a banner into a container laid out w px wide (density 1) and returns "w x h". */
    private String banner(int w, Context context) {
        LinearLayout ll = new LinearLayout(activity);
        // Laying the container out gives it a measured width that loadBanner can read; the height
        // of 10 plays no part in the size asserted.
        ll.layout(0, 0, w, 10);
        m.loadBanner(activity, context, ll);
        assertSame(m.bannerView, ll.getChildAt(0));
        assertTrue(m.bannerView.adSize.d);
        return m.bannerView.adSize.width + "x" + m.bannerView.adSize.height;
    }

    @Test
    public void bannerSizeFollowsBandsCapAndFloor() {
        // Default screen 320x470 dp: cap min(90, 71) = 71; width 0 falls back to the screen width.
        assertEquals("700x71", banner(700, activity));
        assertEquals("320x50", banner(0, activity));
        // A taller screen raises the height cap, so the asserts below show heights rising with
        // width up to 90 at 800 px and falling back to 50 at 300 px.
        RuntimeEnvironment.setQualifiers("+h1000dp");
        assertEquals("700x87", banner(700, activity));
        assertEquals("800x90", banner(800, activity));
        assertEquals("640x81", banner(640, activity));
        assertEquals("600x77", banner(600, activity));
        assertEquals("450x68", banner(450, activity));
        assertEquals("400x63", banner(400, activity));
        assertEquals("300x50", banner(300, activity));
        // No display metrics: the fixed 320x50.
        Context noMetrics = new ContextWrapper(activity) {
            @Override
            public Context getApplicationContext() {
                return new ContextWrapper(activity) {
                    @Override
                    public Resources getResources() {
                        return null;
                    }
                };
            }
        };
        assertEquals("320x50", banner(700, noMetrics));
        shadowOf(Looper.getMainLooper()).idle();
        m.pauseBanner();
        // pauseBanner is checked through the paused flag reached from the loaded bannerView.
        assertTrue(m.bannerView.q.i.paused);
    }

    @Test
    public void interstitialSkipsTwoCallsAfterAShow() {
        // With no interstitial held, the call leaves count at 0.
        m.showInterstitial(activity, activity);
        assertEquals(0, m.count);
        m.interstitialAd = new InterstitialAd();
        m.showInterstitial(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After a real show, count is set to 2 and the held ad is dropped, so the next two calls
        // are skips.
        assertEquals(2, m.count);
        assertNull(m.interstitialAd);
        // First skip: nothing held, so a load starts and fails (no fill).
        m.showInterstitial(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, m.count);
        assertNull(m.interstitialAd);
        // Second skip: a loaded ad (loadedCount = 1) is kept and i used up.
        InterstitialAd ad = new InterstitialAd();
        m.interstitialAd = ad;
        m.loadedCount = 1;
        // This call moves count from 1 to 0 and consumes loadedCount without replacing the held
        // ad; the following call then shows it and sets count back to 2.
        m.showInterstitial(activity, activity);
        assertEquals(0, m.count);
        assertEquals(0, m.loadedCount);
        assertSame(ad, m.interstitialAd);
        m.showInterstitial(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, m.count);
        assertNull(m.interstitialAd);
    }

    /**
     * Fills every text field plus the star rating on the ad's a object, leaves body, icon and
     * images unset, and stores the ad as the manager's nativeAd for the populate calls.
     */
    private v30 ad() {
        v30 ad = new v30();
        ad.a.headline = "H";
        ad.a.callToAction = "Go";
        ad.a.price = "1";
        ad.a.store = "S";
        ad.a.advertiser = "A";
        ad.a.starRating = 4.5;
        m.nativeAd = ad;
        return ad;
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // Returns the text only for a VISIBLE view, so an assert of "hidden" would cover both
        // INVISIBLE and GONE.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "hidden";
    }

    @Test
    public void nativeAdFillsNativeLayout() {
        v30 ad = ad();
        FrameLayout frame = new FrameLayout(activity);
        m.populateNativeAd(activity, activity, frame);
        NativeAdView v = (NativeAdView) frame.getChildAt(0);
        assertSame(ad, v.nativeAd);
        assertEquals("H", text(v, R.id.ad_headline));
        // ad() sets no body, and populateNativeAd makes the body INVISIBLE but the missing app
        // icon GONE, so both hiding styles are asserted.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ad_body).getVisibility());
        assertEquals("Go", text(v, R.id.ad_call_to_action));
        assertEquals(View.GONE, v.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals("1", text(v, R.id.ad_price));
        assertEquals("S", text(v, R.id.ad_store));
        assertEquals("A", text(v, R.id.ad_advertiser));
        assertEquals(4.5f, ((RatingBar) v.findViewById(R.id.ad_stars)).getRating(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeAdFillsNativeBanner() throws InterruptedException {
        v30 ad = ad();
        // A null call to action hides its button in the banner layout, while the icon set next
        // must make ad_icon visible.
        ad.a.callToAction = null;
        ad.c = new v30.Icon(new ColorDrawable(0xff00ff00));
        FrameLayout frame = new FrameLayout(activity);
        m.populateNativeBanner(activity, frame);
        NativeAdView v = (NativeAdView) frame.getChildAt(0);
        assertSame(ad, v.nativeAd);
        assertEquals("H", text(v, R.id.ad_headline));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ad_call_to_action).getVisibility());
        // The media view of the native banner is expected to use CENTER_CROP scaling.
        assertEquals(ImageView.ScaleType.CENTER_CROP, v.getMediaView().imageScaleType);
        ImageView icon = v.findViewById(R.id.ad_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Glide decodes the icon on its own threads and sets it on the main looper.
        for (int k = 0; k < 100 && icon.getDrawable() == null; k++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
    }
}
