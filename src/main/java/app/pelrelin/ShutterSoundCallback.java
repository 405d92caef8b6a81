/*
 * At the moment of capture, creates the view's SoundPool if it has none yet and calls play on it
 * with sound ID 0 and a volume of 0 for both channels.
 */
package app.pelrelin;

import android.hardware.Camera;
import android.media.SoundPool;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ArAlignmentView;

public final class ShutterSoundCallback
    implements Camera.ShutterCallback {
    public final ArAlignmentView arView;

    public ShutterSoundCallback(ArAlignmentView param) {
        this.arView = param;
    }

    @Override
    public final void onShutter() {
        ArAlignmentView arView = this.arView;
        if (arView.soundPool == null) {
            // One stream at most, stream type 3 (AudioManager.STREAM_MUSIC), source quality 0;
            // created once and reused on later shots.
            arView.soundPool = new SoundPool(1, 3, 0);
        }
        SoundPool soundPool = arView.soundPool;
        float f = 0.0f;
        // Priority 1, loop count 0 (play once) and normal rate 1.0.
        soundPool.play(0, f, f, 1, 0, 1.0f);
    }
}
