/*
 * Subclass of FriendsListSearchMoreView with a one-time onFinishInflate hook that fires this
 * instance's notifier. The layout itself comes from the parent constructor. Its initViews is a
 * private method separate from the parent's, and it swaps the notifier in and out without
 * registering any listener.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsListSearchMoreView_
    extends FriendsListSearchMoreView
    implements HasViews
{

    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FriendsListSearchMoreView_(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void onFinishInflate() {
        // The guard makes the notification fire only once per instance.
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
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
