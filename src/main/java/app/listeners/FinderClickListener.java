/*
 * The click handler for the methods screen fades in the compass option as feedback. It then checks
 * whether the device reports a compass sensor. If it does, it opens the camera screen and shows an
 * interstitial ad; if not, it shows a short toast.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.ads.AdsManager;

import base.BaseActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CameraActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;

import app.databinding.MethodsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two screens chosen by index. Index 0 closes a CameraActivity host, and any
 * other index acts on a DormeBexMethodsActivity. A host of the other type fails the cast
 * with ClassCastException.
 */
public final class FinderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and so fixes which activity type host must be.
     */
    public final int index;
    public final BaseActivity host;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    Activity activity = (CameraActivity) this.host;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
            default:
                {
                    DormeBexMethodsActivity activity = (DormeBexMethodsActivity) this.host;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // android.R.anim.fade_in is loaded from the application context and applied to
                    // the compass option view.
                    Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in);
                    MethodsBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.compassOption.startAnimation(animation);
                        // This string is PackageManager.FEATURE_SENSOR_COMPASS.
                        if (activity.getPackageManager().hasSystemFeature("android.hardware.sensor.compass")) {
                            activity.openActivity(CameraActivity.class, "");
                            // The interstitial is requested right after the camera screen is
                            // started.
                            AdsManager.getInstance().showInterstitial(activity, activity);

                        } else {
                            // The value 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, "Sorry your device doesn't support compass", 0).show();
                        }
                        return;
                    }
                }
        }
    }

    /**
     * Index 0 pairs with a CameraActivity owner. Any other value pairs with a
     * DormeBexMethodsActivity owner.
     */
    public FinderClickListener(BaseActivity owner, int index) {
        this.index = index;
        this.host = owner;
    }
}
