/*
 * Factory subclass for message rows. create builds the view, whose parent constructor has already
 * inflated the layout, then calls onFinishInflate once to fire a view-changed notification. No
 * listener registers, so that notification only flips the flag.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsPanelMessageView_ extends FriendsPanelMessageView implements HasViews {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FriendsPanelMessageView_(Context context) {
        super(context);
        init_();
    }

    public static FriendsPanelMessageView create(Context context) {
        FriendsPanelMessageView_ instance = new FriendsPanelMessageView_(context);
        // Views built in code never receive onFinishInflate from an inflater, so it is invoked
        // here.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes later calls skip the notification and go straight to the parent.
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
