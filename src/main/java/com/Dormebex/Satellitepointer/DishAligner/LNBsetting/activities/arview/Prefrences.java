/*
 * A settings screen that builds its preference hierarchy from the R.xml.preference resource when
 * created.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

public class Prefrences extends PreferenceActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.addPreferencesFromResource(R.xml.preference);
    }
}
