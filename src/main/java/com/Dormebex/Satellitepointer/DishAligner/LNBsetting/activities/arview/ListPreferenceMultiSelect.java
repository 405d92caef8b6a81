/*
 * A multi-select list preference whose entries are satellite names and whose values are their
 * orbital positions as text. The checkedItems flags link the three stages: onPrepareDialogBuilder
 * seeds them from each satellite's selected field and hands them to the dialog, and onDialogClosed
 * writes them back to the satellites and stores the checked positions as one comma-joined string.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import app.pelrelin.MultiChoiceListener;

import java.util.Arrays;

public class ListPreferenceMultiSelect extends ListPreference {
    /**
     * One flag per entry, at the same index as entries and entryValues; setEntries replaces it
     * with an all-false array of the new length.
     */
    public boolean[] checkedItems;

    public ListPreferenceMultiSelect(Context context) {
        this(context, null);
    }

    public ListPreferenceMultiSelect(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // setEntries is overridden, so this call already allocates checkedItems before the next
        // line allocates it again at the same length.
        setEntries(Satellite.getNames());
        setEntryValues(Satellite.getPositions());
        this.checkedItems = new boolean[getEntries().length];
    }

    public ListPreferenceMultiSelect(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ListPreferenceMultiSelect(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        CharSequence[] entryValues = this.getEntryValues();
        // On cancel, neither the satellites' selection nor the stored value changes.
        if (positiveResult && entryValues != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < entryValues.length; ++i) {
                // For example, checked values "13.0" and "19.2" build "13.0,19.2," before the
                // trailing comma is trimmed.
                if (this.checkedItems[i]) {
                    buffer.append(entryValues[i]).append(",");
                }
                // The value text is parsed back to a float to look up the satellite map; text that
                // is not a number throws NumberFormatException.
                Satellite satellite = (Satellite) Satellite.getSatellites().get(Float.parseFloat(entryValues[i].toString()));
                if (satellite == null) continue;
                // Satellites are updated before the change listener runs, so a rejected change
                // still leaves their selected flags altered.
                satellite.selected = this.checkedItems[i];
            }
            // The listener receives the untrimmed buffer, trailing comma included.
            if (this.callChangeListener(buffer)) {
                String value = buffer.toString();
                // drop the trailing separator
                value = value.length() > 0 ? value.substring(0, value.length() - 1) : value;
                // With nothing checked, the stored value is empty.
                this.setValue(value);
            }
        }
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        CharSequence[] entries = this.getEntries();
        CharSequence[] entryValues = this.getEntryValues();
        // Entries and values pair by index, so both must exist and have equal length, or the
        // dialog cannot be built.
        if (entries != null && entryValues != null && entries.length == entryValues.length) {
            CharSequence[] values = this.getEntryValues();
            // Entries are matched by comparing their text with String.valueOf of the float
            // position, so "13" would not match 13.0f, which prints as "13.0". Flags start from the
            // satellites' current selection, not from a cancelled dialog.
            Arrays.fill(this.checkedItems, false);
            for (Satellite satellite : Satellite.getSatellites().values()) {
                if (!satellite.selected) continue;
                for (int i = 0; i < values.length; ++i) {
                    if (!values[i].equals(String.valueOf(satellite.orbitalPosition))) continue;
                    this.checkedItems[i] = true;
                    break;
                }
            }
            // The dialog starts from this same array, so its initial checks match the satellites'
            // selection.
            builder.setMultiChoiceItems(entries, this.checkedItems, new MultiChoiceListener(this));
            return;
        }
        throw new IllegalStateException("ListPreference requires an entries array and an entryValues array which are both the same length");
    }

    @Override
    public final void setEntries(CharSequence[] entries) {
        super.setEntries(entries);
        this.checkedItems = new boolean[entries.length];
    }
}
