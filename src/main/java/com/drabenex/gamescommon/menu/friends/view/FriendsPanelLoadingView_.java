/*
 * Concrete loading row that LoadingItem instantiates. Unlike the other panel views, its layout is
 * inflated in the first onFinishInflate call rather than in a constructor. create must therefore
 * call onFinishInflate before the view has any children.
 */
package com.drabenex.gamescommon.menu.friends.view;

import android.content.Context;
import android.view.View;

import com.drabenex.gamescommon.AppResources;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsPanelLoadingView_ extends FriendsPanelLoadingView implements HasViews {
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FriendsPanelLoadingView_(Context context) {
        super(context);
        init_();
    }

    public static FriendsPanelLoadingView create(Context context) {
        FriendsPanelLoadingView_ instance = new FriendsPanelLoadingView_(context);
        // Without this call the frame would stay empty, because inflation happens only in
        // onFinishInflate.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            // Guarded by the flag, so a second onFinishInflate does not add the layout's children
            // again.
            inflate(getContext(), AppResources.Layouts.friends_panel_loading_view, this);
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The notifier is swapped in and straight back out. Nothing registers in between, so the later
     * notification reaches no listener.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
