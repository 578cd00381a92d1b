/*
 * Concrete chat row that ChatItem instantiates. create builds it, with the adapter from
 * FriendsAdapterFactory assigned during construction. It then fires a one-time view-changed
 * notification, which applies the row background. Swapping notifiers in init_ makes this view
 * register as a listener on its own notifier.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;

import com.drabenex.gamescommon.menu.friends.FriendsAdapterFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsPanelChatView_ extends FriendsPanelChatView implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FriendsPanelChatView_(Context context) {
        super(context);
        init_();
    }

    public static FriendsPanelChatView create(Context context) {
        FriendsPanelChatView_ instance = new FriendsPanelChatView_(context);
        // Views built in code are not inflated from XML, so onFinishInflate is called here to
        // deliver the view-changed notification.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the notification to the first call, so a later onFinishInflate does not
        // apply the background again.
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped for this view's own and restored afterwards, so
        // registration lands here without disturbing other views' registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // This runs after the parent constructor, so nothing in that constructor may read adapter.
        // bind depends on it being set.
        this.adapter = FriendsAdapterFactory.create(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached only once, from the first onFinishInflate.
        this.setPanelBackground();
    }
}
