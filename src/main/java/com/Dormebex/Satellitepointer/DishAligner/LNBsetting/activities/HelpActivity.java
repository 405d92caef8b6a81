/*
 * Shows the help_text string in a padded TextView wrapped in a ScrollView, so text longer than the
 * screen can be scrolled.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

/**
 * Shows how to use the satellite finder.
 */
public final class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Padding is in pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(48, 48, 48, 48);
        text.setText(R.string.help_text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
