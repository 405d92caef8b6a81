/*
 * Mirrors a multi-choice dialog click into ListPreferenceMultiSelect.checkedItems, setting the
 * entry at the clicked position to the new checked state; the array must cover every list item.
 */
package app.pelrelin;

import android.content.DialogInterface;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ListPreferenceMultiSelect;

public final class MultiChoiceListener
    implements DialogInterface.OnMultiChoiceClickListener {
    public final ListPreferenceMultiSelect listPreference;

    public MultiChoiceListener(ListPreferenceMultiSelect param) {
        this.listPreference = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        this.listPreference.checkedItems[which] = isChecked;
    }
}
