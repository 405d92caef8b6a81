package app.listeners;

import android.view.MenuItem;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Listener for navigation drawer items clicks
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * This holds the main activity for the navigation drawer.
     */
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each drawer item shares its id with the main screen view doing the same job: the drawer
     * closes and that view is clicked.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        activity.binding.root.closeDrawers();
        return activity.findViewById(item.getItemId()).performClick();
    }
}
