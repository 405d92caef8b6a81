/*
 * Inflates the camera finder layout and looks up each of its views once by id, keeping them in
 * final fields so the screen's code reads them directly. Callers go through inflate, which builds
 * the root without a parent, and then attach getRoot to their window themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Views of layout activity_camera (the camera finder screen).
 */
public final class ActivityCameraBinding {
    public final FrameLayout root;
    public final PreviewView previewView;
    public final ImageView topImage;
    public final ImageView bottomImage;
    public final ImageView rightImage;
    public final ImageView leftImage;
    public final FrameLayout nativeFrame;
    public final TextView deviceAzimuth;
    public final TextView deviceElevation;
    public final TextView deviceInfo;
    public final TextView deviceLnbSkew;
    public final ProgressBar simpleProgressBar;
    public final Button selectsatellite;
    public final Button satBackButton;

    /**
     * Each lookup yields null if the layout lacks that id, and a view of another type fails here
     * with a ClassCastException at the assignment, so renaming an id or changing a view's type in
     * the layout means changing this list too.
     */
    private ActivityCameraBinding(FrameLayout root) {
        this.root = root;
        previewView = root.findViewById(R.id.previewView);
        topImage = root.findViewById(R.id.topImage);
        bottomImage = root.findViewById(R.id.bottomImage);
        rightImage = root.findViewById(R.id.rightImage);
        leftImage = root.findViewById(R.id.leftImage);
        nativeFrame = root.findViewById(R.id.nativeFrame);
        deviceAzimuth = root.findViewById(R.id.deviceAzimuth);
        deviceElevation = root.findViewById(R.id.deviceElevation);
        deviceInfo = root.findViewById(R.id.deviceInfo);
        deviceLnbSkew = root.findViewById(R.id.deviceLnbSkew);
        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);
        selectsatellite = root.findViewById(R.id.selectsatellite);
        satBackButton = root.findViewById(R.id.satBackButton);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied until it is added somewhere; the cast needs the layout's top element to be a
        // FrameLayout.
        return new ActivityCameraBinding((FrameLayout) inflater.inflate(R.layout.activity_camera, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
