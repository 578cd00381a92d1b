/*
 * Friends-list view that inflates list_message_layout into itself on the first onFinishInflate
 * call rather than in the constructor, so it has no children until that call. The notifier is
 * swapped in and straight back out with no listener registered in between.
 */
package com.drabenex.gamescommon.profile.friends;

import android.content.Context;
import android.view.View;

import com.drabenex.gamescommon.AppResources.Layout2;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsListNotFoundView_
    extends FriendsListNotFoundView
    implements HasViews
{

    private boolean alreadyInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public FriendsListNotFoundView_(Context context) {
        super(context);
        injectDependencies();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), Layout2.list_message_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
