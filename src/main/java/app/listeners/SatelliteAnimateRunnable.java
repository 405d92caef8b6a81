/*
 * Runnable carrying a new angle for the satellite screen. The compass image and circle are set to
 * the negated angle. The helicopter hand swings over 500 ms from the stored azimuth minus the
 * angle to the azimuth. The angle is printed with the activity's formatter and a degree sign, and
 * the side label shows the alignment message for the angle.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

public final class SatelliteAnimateRunnable implements Runnable {
    public final SatelliteActivity activity;
    public final float angle;

    @Override
    public final void run() {
        SatelliteActivity satelliteActivity = this.activity;
        float degree = this.angle;
        TextView labelTextView = SatelliteActivity.sideLabel;
        // The start and end angles are equal, so this jumps to -degree with no visible motion, and
        // fillAfter holds it there.
        Animation rotateAnimation = new RotateAnimation(-degree, -degree, 1, 0.5F, 1, 0.5F);
        double azimuth = SatelliteActivity.azimuth;
        double errorAngle = degree;
        // For example, an azimuth of 150 and an angle of 30 animate the hand from 120 to 150. The
        // azimuth is read from SatelliteActivity's static field.
        Animation helicopterAnimation = new RotateAnimation((float) (azimuth - errorAngle), (float) azimuth, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        helicopterAnimation.setDuration(500L);
        helicopterAnimation.setRepeatCount(0);
        helicopterAnimation.setFillAfter(true);
        satelliteActivity.compassImage.startAnimation(rotateAnimation);
        // One Animation instance is started on both views, so they share the same timing and final
        // rotation.
        satelliteActivity.circlePlainImg.startAnimation(rotateAnimation);
        satelliteActivity.helicopterHand.startAnimation(helicopterAnimation);
        satelliteActivity.azimuth_angle.setText(satelliteActivity.df.format(errorAngle) + "°");

        // Exceptions from building or setting the alignment message are printed and do not stop
        // the runnable.
        try {
            SatelliteActivity.sideLabel.setText(satelliteActivity.getAlignmentMessage(degree));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public SatelliteAnimateRunnable(SatelliteActivity satelliteActivity, float angle) {
        this.activity = satelliteActivity;
        this.angle = angle;
    }
}
