/*
 * A dialog preference for a manual latitude, a manual longitude and an override flag. They are
 * written straight to shared preferences under "manualLatitude", "manualLongitude" and
 * "overrideLocation" rather than under this preference's own key. onBindDialogView fills the
 * inputs from the stored values and keeps the view references that onDialogClosed later reads, so
 * binding must happen before closing.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

public class LocationPreference extends DialogPreference {

    public EditText latitudeInput;

    public EditText longitudeInput;

    public CheckBox overrideCheckBox;

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        this.latitudeInput = (EditText)view.findViewById(R.id.latitude);
        this.longitudeInput = (EditText)view.findViewById(R.id.longitude);
        this.overrideCheckBox = (CheckBox)view.findViewById(R.id.override);
        // When a key is missing, the fields show "0.0" and the checkbox is unchecked.
        this.latitudeInput.setText(String.valueOf(this.getPreferenceManager().getSharedPreferences().getFloat("manualLatitude", 0.0f)));
        this.longitudeInput.setText(String.valueOf(this.getPreferenceManager().getSharedPreferences().getFloat("manualLongitude", 0.0f)));
        this.overrideCheckBox.setChecked(this.getPreferenceManager().getSharedPreferences().getBoolean("overrideLocation", false));
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            SharedPreferences.Editor editor = this.getPreferenceManager().getSharedPreferences().edit();
            String latitudeText = this.latitudeInput.getText().toString();
            // The stored values are read first as fallbacks: typing "abc" keeps the previous
            // latitude, while "45.5" stores 45.5.
            float longitude = this.getPreferenceManager().getSharedPreferences().getFloat("manualLongitude", 0.0f);
            float latitude = this.getPreferenceManager().getSharedPreferences().getFloat("manualLatitude", 0.0f);
            try {
                latitude = Float.parseFloat(latitudeText);
            }
            catch (Exception exception) {
                // unparsable input keeps the stored value
            }
            editor.putFloat("manualLatitude", latitude);
            String longitudeText = this.longitudeInput.getText().toString();
            try {
                longitude = Float.parseFloat(longitudeText);
            }
            catch (Exception exception) {
                // unparsable input keeps the stored value
            }
            editor.putFloat("manualLongitude", longitude);
            // The checkbox state is saved even when both numbers fail to parse.
            editor.putBoolean("overrideLocation", this.overrideCheckBox.isChecked());
            // apply writes asynchronously; the in-memory preferences change at once.
            editor.apply();
        }
    }

    public LocationPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Not persisted through its own key, since the three explicit keys above hold the data.
        this.setPersistent(false);
        this.setDialogLayoutResource(R.layout.location_pref);
    }
}
