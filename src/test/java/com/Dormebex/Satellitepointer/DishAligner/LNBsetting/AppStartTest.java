/*
 * Follows the app's launch chain from the manifest launcher. Each screen is built through resume;
 * if it finishes, the intent it started names the next class, and the loop stops at the first
 * screen that stays. That screen's visible texts are gathered, its decor view is drawn into a PNG,
 * and it must be LetsGoActivity. The main looper is then idled so queued ad work runs, and the
 * AdsManager log must show exactly one failed interstitial load.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.LetsGoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the launcher activity of the manifest, then every screen it
 * hands on to, up to the first one that stays. Prints that screen's name and texts and writes a PNG
 * of it to target/start-screen.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherLeadsToLetsGoScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry. If none exists, the loop
        // never runs and activity stays null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Each intent carries an explicit component, and its class name is loaded and checked
            // to be an Activity subclass.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Only a finishing screen hands on. getNextStartedActivity returns the intent it
            // started, and when that is null the loop ends.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw, and native graphics mode is what makes draw paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target directory is
        // missing, FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        assertEquals(LetsGoActivity.class, activity.getClass());
        // the start asks once for an interstitial (the ad service answers no fill)
        ShadowLooper.idleMainLooper();
        // Exactly one matching AdsManager log entry is required, so a second or missing load
        // attempt fails the test.
        assertEquals(1, ShadowLog.getLogsForTag("AdsManager").stream()
                .filter(log -> log.msg.startsWith("Failed Interstitial: ")).count());
    }

    /**
     * Walks the tree depth first, parent before children. A view that is not VISIBLE cuts off its
     * whole subtree. Every TextView subclass with non-empty text, Buttons included, adds its text
     * in tree order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
