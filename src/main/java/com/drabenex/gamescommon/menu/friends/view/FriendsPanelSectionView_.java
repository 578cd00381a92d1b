/*
 * Factory subclass for header rows. create builds the view, whose parent constructor has already
 * inflated the layout, then calls onFinishInflate once. No listener registers, so the notification
 * has nothing to deliver.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsPanelSectionView_ extends FriendsPanelSectionView implements HasViews {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FriendsPanelSectionView_(Context context) {
        super(context);
        init_();
    }

    public static FriendsPanelSectionView create(Context context) {
        FriendsPanelSectionView_ instance = new FriendsPanelSectionView_(context);
        // Views built in code never get onFinishInflate from an inflater, so the call is made
        // here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the notification to the first call; later calls only reach the parent.
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
