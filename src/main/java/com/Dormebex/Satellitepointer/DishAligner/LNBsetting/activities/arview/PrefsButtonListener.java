/*
 * Starts the Prefrences activity from the stored context on each click; ArAlignmentView attaches
 * it to its preferences button.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class PrefsButtonListener implements View.OnClickListener {
	public final Context context;
	
	public PrefsButtonListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(context, Prefrences.class);
		context.startActivity(intent);
	}
}
