/*
 * Fills ReportActivity's fields. Before the parent onCreate it sets loginDataSource and reads
 * abuserId from the intent extras, and it reads abuserId again each time setIntent replaces the
 * intent. Every setContentView variant notifies the holder once the content is in place, though
 * this class registers no listener on it.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportActivity_ extends ReportActivity implements HasViews {
	private final OnViewChangedNotifier holder = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(holder);
		// Injection comes first so that the parent's onCreate code already sees both fields set.
		this.injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousValue);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	private void injectDependencies(Bundle savedInstanceState_) {
		this.loginDataSource = ContextLoginDataSource.getInstance(this);
		this.loadAbuserId();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		holder.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		holder.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		holder.notifyViewChanged(this);
	}

	private void loadAbuserId() {
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_ != null) {
			// With no extras or no key, abuserId keeps its current value: 0 on first launch, or
			// the old id after setIntent.
			if (extras_.containsKey("abuserId")) {
				this.abuserId = ((long) extras_.getLong("abuserId"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		this.loadAbuserId();
	}

}
