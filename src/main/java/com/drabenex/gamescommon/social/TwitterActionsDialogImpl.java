/*
 * Concrete Twitter variant of the actions dialog. It fills the inherited preferences,
 * twitterManager, loginSource and analytics fields, and hooks the dialog into the
 * androidannotations view-change notifier. onCreate installs this instance's notifier, runs init,
 * calls the parent onCreate, then restores the notifier that was active before. onCreateView keeps
 * the root view so internalFindViewById can search it, onDestroyView clears it, and onViewCreated
 * calls notifyViewChanged after the parent has built the view.
 */
package com.drabenex.gamescommon.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.social.twitter.TwitterClientFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TwitterActionsDialogImpl extends TwitterActionsDialog implements
        HasViews {
    private View view;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // Fields are set before super.onCreate, so the parent never sees them null.
        init(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view is held, before creation or after destruction.
        return (view == null) ? null : (((T) view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the root after teardown makes lookups return null instead of reaching views
        // that are gone.
        this.view = null;
    }

    /**
     * The lookups use getActivity, so they need the fragment attached, as it is during onCreate.
     */
    private void init(Bundle savedInstanceState) {
        preferences = SettingsManager.getInstance(getActivity());
        twitterManager = TwitterClientFactory.getInstance(getActivity());
        loginSource = ContextLoginDataSource.getInstance(getActivity());
        analytics = AnalyticsFactory.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }
}
