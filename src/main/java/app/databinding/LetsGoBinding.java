/*
 * Inflates lets_go detached from any parent and holds its root plus the continue, help and
 * language buttons found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * View binding of layout lets_go.
 */
public final class LetsGoBinding {
    public final View root;
    public final Button letsGoButton;
    public final Button helpButton;
    public final Button languageButton;

    private LetsGoBinding(View root) {
        this.root = root;
        letsGoButton = root.findViewById(R.id.letsGoButton);
        helpButton = root.findViewById(R.id.helpButton);
        languageButton = root.findViewById(R.id.languageButton);
    }

    public static LetsGoBinding inflate(LayoutInflater inflater) {
        // The caller must attach root itself, as LetsGoActivity does with setContentView.
        return new LetsGoBinding(inflater.inflate(R.layout.lets_go, null, false));
    }
}
