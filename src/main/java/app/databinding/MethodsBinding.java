/*
 * Inflates the methods layout detached from any parent and holds its root with the four buttons
 * that DormeBexMethodsActivity gives click listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Views of the methods screen (layout methods).
 */
public final class MethodsBinding {
    public final View root;
    public final Button compassMethodButton;
    public final Button mapMethodButton;
    public final Button compassOption;
    public final Button arViewOption;

    private MethodsBinding(View root) {
        this.root = root;
        // Ids here use snake_case, unlike the camelCase ids of the other layouts; a lookup of an
        // id missing from the layout yields null.
        compassMethodButton = root.findViewById(R.id.compass_method_button);
        mapMethodButton = root.findViewById(R.id.map_method_button);
        compassOption = root.findViewById(R.id.compass_option);
        arViewOption = root.findViewById(R.id.ar_view_option);
    }

    public static MethodsBinding inflate(LayoutInflater inflater) {
        return new MethodsBinding(inflater.inflate(R.layout.methods, null, false));
    }
}
