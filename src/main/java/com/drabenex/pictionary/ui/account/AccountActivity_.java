/*
 * Subclass of AccountActivity that fills socialService and loginDataSource from singleton getters
 * before the base onCreate runs. It also notifies listeners on its own view-change notifier
 * whenever a content view is set.
 */
package com.drabenex.pictionary.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource_;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountActivity_ extends AccountActivity implements HasViews {
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This activity's notifier is made current while injection and the base onCreate run, so
		// listeners registered then attach to it; the previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		injectServices(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void injectServices(Bundle savedInstanceState) {
		this.socialService = AndroidFacebookManager.getInstance(this);
		this.loginDataSource = ContextLoginDataSource_.getInstance_(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	/**
	 * Each setContentView overload notifies only after the layout is in place, so listeners
	 * looking up views through internalFindViewById see the new views.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

}
