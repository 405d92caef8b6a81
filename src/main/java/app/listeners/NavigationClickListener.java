package app.listeners;

import android.content.Intent;
import android.view.View;

import base.BaseActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.CameraActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.DormeBexMethodsActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SelectSatelliteActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ARViewActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 needs a CameraActivity host and launches satellite selection through its
 * satelliteLauncher, so the result sets its target. Other indexes need a
 * DormeBexMethodsActivity and start the AR view. A mismatched host fails the cast.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final BaseActivity host;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    Object object = this.host;
                    Intrinsics.checkNotNullParameter((CameraActivity) object, "this$0");
                    ((CameraActivity) object).satelliteLauncher.launch(new Intent(((CameraActivity) object), SelectSatelliteActivity.class));
                    return;
                }
            default:
                {
                    Object object = this.host;
                    Intrinsics.checkNotNullParameter((DormeBexMethodsActivity) object, "this$0");
                    ((DormeBexMethodsActivity) object).startActivity(new Intent(((DormeBexMethodsActivity) object), ARViewActivity.class));
                    return;
                }
        }
    }

    public NavigationClickListener(BaseActivity owner, int index) {
        this.index = index;
        this.host = owner;
    }
}
