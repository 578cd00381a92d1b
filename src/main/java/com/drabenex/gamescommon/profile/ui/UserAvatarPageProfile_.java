/*
 * Connects UserAvatarPageProfile's edit and follow buttons to its notify methods. init_ registers
 * this view on its own notifier. onFinishInflate fires it once, and onViewChanged looks up the
 * buttons and sets their click listeners.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.AppResources;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserAvatarPageProfile_ extends UserAvatarPageProfile implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public UserAvatarPageProfile_(Context context) {
		super(context);
		init_();
	}

	public UserAvatarPageProfile_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	/**
	 * A view built in code is not inflated from XML, so no inflater calls onFinishInflate; calling
	 * it here is what wires the buttons. ProfileUserPagerHeader.initPages builds its avatar page
	 * this way.
	 */
	public static UserAvatarPageProfile create(Context context) {
		UserAvatarPageProfile_ i = new UserAvatarPageProfile_(context);
		i.onFinishInflate();
		return i;
	}

	@Override
	public void onFinishInflate() {
		// The guard keeps a second onFinishInflate from wiring the buttons again.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		View view_edit_btn = hasViews.internalFindViewById(AppResources.Id.edit_btn);
		View view_follow_btn = hasViews.internalFindViewById(AppResources.Id.follow_btn);
		// Each button is wired only if the layout has a view with its id; otherwise its clicks
		// reach no listener.
		if (view_edit_btn != null) {
			view_edit_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					notifyEditClicked();
				}
			});
		}
		if (view_follow_btn != null) {
			view_follow_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					notifyFollowClicked();
				}
			});
		}
	}

}
