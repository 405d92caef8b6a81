/*
 * Records each tick or untick in a multi-select preference dialog by writing the new state into
 * the preference's checkedItems array at the clicked index.
 */
package app.pelrelin;

import android.content.DialogInterface;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ListPreferenceMultiSelect;

public final class MultiChoiceArrayListener
    implements DialogInterface.OnMultiChoiceClickListener {
    public final ListPreferenceMultiSelect preference;

    public MultiChoiceArrayListener(ListPreferenceMultiSelect param) {
        this.preference = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        this.preference.checkedItems[which] = isChecked;
    }
}
