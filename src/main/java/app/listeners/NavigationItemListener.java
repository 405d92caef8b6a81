package app.listeners;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Listener for navigation drawer items clicks
 */
public final class NavigationItemListener implements NavigationView.a_2 {

    /**
     * This holds the main activity for the navigation drawer and declares no methods of its own.
     */
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
