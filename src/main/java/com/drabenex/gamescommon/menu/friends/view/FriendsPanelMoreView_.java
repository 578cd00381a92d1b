/*
 * Builds the view-more row that ViewMoreItem instantiates and wires up its parent's afterViews
 * hook. init_ registers this view on its own notifier. The first onFinishInflate, triggered by
 * create, notifies it, which calls afterViews. Since the flag blocks repeats, afterViews runs once
 * per instance.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsPanelMoreView_ extends FriendsPanelMoreView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FriendsPanelMoreView_(Context context) {
        super(context);
        init_();
    }

    public static FriendsPanelMoreView create(Context context) {
        FriendsPanelMoreView_ instance = new FriendsPanelMoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Registration goes to this view's notifier because it was swapped in on the line above.
        // Restoring the previous notifier afterwards keeps other views' registrations separate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only through the first onFinishInflate, after the parent constructor has
        // finished.
        afterViews();
    }
}
