/*
 * Pairs resource names with integer frequencies by index and shows them in a full-screen two-line
 * list, the name above and, below it, the value formatted by the frequency_mhz string.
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

import app.model.ParcelableNamedInt;

/**
 * Lists the LNB frequencies shipped with the app (arrays lnb_names and lnb_frequencies).
 */
public final class FrequencyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getResources().getStringArray(R.array.lnb_names);
        int[] frequencies = getResources().getIntArray(R.array.lnb_frequencies);
        List<ParcelableNamedInt> items = new ArrayList<>();
        // The loop runs over names, so frequencies needs at least as many entries as names; extra
        // frequencies are never shown.
        for (int i = 0; i < names.length; i++) {
            items.add(new ParcelableNamedInt(names[i], frequencies[i]));
        }
        ListView list = new ListView(this);
        // The adapter is built from items, so rows keep the resources' order.
        list.setAdapter(new ArrayAdapter<ParcelableNamedInt>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills text1 with the item's toString; the two setText calls
                // replace it with the name and the formatted value.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).name);
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(R.string.frequency_mhz, getItem(position).value));
                return view;
            }
        });
        setContentView(list);
    }
}
