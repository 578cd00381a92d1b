/*
 * Click listener that acts like the back button by calling the activity's onBackPressed on each
 * click.
 */
package com.drabenex.pictionary.view.listener;

import android.app.Activity;
import android.view.View;

public class BackClickListener implements View.OnClickListener {

	private final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
