/*
 * Adds the notifier plumbing to ProfileVersusView with nothing attached. init_ installs this
 * view's notifier and restores the previous one straight away, registering no listener and setting
 * no field. The first onFinishInflate therefore notifies nobody from this class before handing
 * over to the parent.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileVersusView_
    extends ProfileVersusView
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileVersusView_(Context context) {
        super(context);
        init_();
    }

    public ProfileVersusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileVersusView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the notification fire on the first call only.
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
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller uses the result.
        return ((T) findViewById(id));
    }

}
