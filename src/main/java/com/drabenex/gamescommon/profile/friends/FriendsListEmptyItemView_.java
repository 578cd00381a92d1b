/*
 * Subclass of FriendsListEmptyItemView built through create. create constructs the view and then
 * calls onFinishInflate by hand, so the one-time view-changed notification happens at once. The
 * layout itself is inflated by the parent constructor. No listener is registered with this
 * instance's notifier between the two replaceNotifier calls.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsListEmptyItemView_
        extends FriendsListEmptyItemView
        implements HasViews {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FriendsListEmptyItemView_(Context context) {
        super(context);
        initViews();
    }

    public static FriendsListEmptyItemView create(Context context) {
        FriendsListEmptyItemView_ instance = new FriendsListEmptyItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated makes the notification run at most once, even if the framework calls
        // onFinishInflate again.
        if (!alreadyInflated) {
            alreadyInflated = true;
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initViews() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
