/*
 * Gives UserInfoPageProfile the same create method and one-shot onFinishInflate as the avatar
 * page. Nothing is registered on the notifier, so inflation notifies nobody from this class.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoPageProfile_ extends UserInfoPageProfile implements HasViews {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UserInfoPageProfile_(Context context) {
		super(context);
		init_();
	}

	public UserInfoPageProfile_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	/**
	 * Calls onFinishInflate itself because a view built in code gets no such call from an
	 * inflater; ProfileUserPagerHeader.initPages uses this to build its info page.
	 */
	public static UserInfoPageProfile create(Context context) {
		UserInfoPageProfile_ i = new UserInfoPageProfile_(context);
		i.onFinishInflate();
		return i;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

}
