/*
 * Fills the inherited listener with the instance from AchievementListenerFactory. This happens
 * after the parent constructor has already inflated and wired the four cells, so the cells exist
 * before the listener does.
 */
package com.drabenex.gamescommon.profile.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.gamescommon.achievements.ui.AchievementListenerFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AchievementsProfileListItemView_ extends AchievementsProfileListItemView implements HasViews {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public AchievementsProfileListItemView_(Context context) {
		super(context);
		init_();
	}

	public AchievementsProfileListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	@Override
	public void onFinishInflate() {
		// One-shot guard: the notifier fires on the first call only, and this class registers no
		// listener on it.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The factory lookup runs with this view's notifier installed as the current one, and the
		// previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		listener = AchievementListenerFactory.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

}
