/*
 * Builds one row per channel from two resource string arrays paired by index, showing the channel
 * on the first line and its key on the second, in a plain ListView that fills the screen.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ParcelableTextPair;

/**
 * Lists the BISS keys shipped with the app (arrays biss_channels and biss_keys).
 */
public final class BissKeysActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] channels = getResources().getStringArray(R.array.biss_channels);
        String[] keys = getResources().getStringArray(R.array.biss_keys);
        List<ParcelableTextPair> items = new ArrayList<>();
        // The loop runs over channels, so keys needs at least as many entries as channels; any
        // extra keys are never shown.
        for (int i = 0; i < channels.length; i++) {
            items.add(new ParcelableTextPair(channels[i], keys[i]));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<ParcelableTextPair>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView recycles or inflates the two-line row and puts the pair's toString
                // into text1, which the next two lines overwrite with the channel and the key.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).first);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).second);
                return view;
            }
        });
        setContentView(list);
    }
}
