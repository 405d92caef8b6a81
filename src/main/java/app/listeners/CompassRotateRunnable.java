/*
 * Runnable carrying a new compass heading. It rotates the compass dial from the activity's stored
 * heading to the new one over 500 ms and saves the new heading in the activity's currentDegree
 * field. It writes a message into the direction text only when the heading is exactly on a
 * cardinal point. An uninitialized activity binding makes it throw.
 */
package app.listeners;

import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CompassActivity;

import databinding.CompassBinding;
import helpers.CompassSensor;
import kotlin.jvm.internal.Intrinsics;

public final class CompassRotateRunnable implements Runnable {
    public final CompassActivity activity;
    public final float angle;

    public CompassRotateRunnable(CompassActivity compassActivity, float angle) {
        this.activity = compassActivity;
        this.angle = angle;
    }

    @Override
    public final void run() {
        Object object = this.activity;
        float degree  = this.angle;
        Intrinsics.checkNotNullParameter((CompassActivity) object, "this$0");
        // Both angles are negated so the dial turns against the heading. The pivot types (1)
        // measure 0.5 relative to the view, so the dial turns about its centre. For example, a
        // stored 10 and a new 30 animate from -10 to -30.
        Animation rotateAnimation = new RotateAnimation(-((CompassActivity) object).currentDegree, -degree, 1, 0.5F, 1, 0.5F);
        ((CompassActivity) object).currentDegree = degree;
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(0);
        // fillAfter keeps the dial at the end angle instead of snapping back.
        rotateAnimation.setFillAfter(true);
        CompassBinding view = ((CompassActivity) object).binding;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            TextView directionText = view.directionText;
            CompassSensor helper = ((CompassActivity) object).compassHelper;
            // Only exact cardinal headings get a message; reaching north also vibrates briefly
            int heading = (int) ((CompassActivity) object).currentDegree;
            String message;
            // The int cast truncates the heading. 89.9 becomes 89 and shows an empty message,
            // while 90.4 becomes 90 and shows "Perfect at East".
            if (heading != 0 && heading != 360) {
                message = heading == 90 ? "Perfect at East" : heading == 180 ? "Perfect at South" : heading == 270 ? "Perfect at West" : "";
            } else {
                ((Vibrator) helper.context.getSystemService("vibrator")).vibrate(50L);
                message = "Perfect at North";
            }
            directionText.setText(message);
            view = ((CompassActivity) object).binding;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                view.compassDial.startAnimation(rotateAnimation);
                return;
            }
        }
    }
}
