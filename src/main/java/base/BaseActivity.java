package base;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import java.util.Locale;

/**
 * Common base of the screens: their click listeners take any of them as host, and they share the
 * language, location permission and enable-location steps.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Makes the language the default and loads this screen's resources in it.
     */
    public void setLocale(String language) {
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public void showEnableLocationDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_enable_location_title)
                .setMessage(R.string.dialog_enable_location)
                .setPositiveButton(R.string.button_loc_services, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }
}
