/*
 * Concrete Facebook variant of the social actions dialog: it fills the collaborator fields the
 * base dialog relies on and hooks the dialog into the androidannotations view-change notifier.
 * onCreate installs this instance's notifier, runs init, calls the parent onCreate, then puts the
 * earlier notifier back. onCreateView keeps the root view so internalFindViewById can search it,
 * and onDestroyView clears it again. onViewCreated calls notifyViewChanged once the parent has
 * finished building the view.
 */
package com.drabenex.gamescommon.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FacebookActionsDialogImpl extends SocialActionsDialog implements HasViews {
    private View view;
    private final OnViewChangedNotifier onViewChangedNotifier= new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so the same one can be restored
        // after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // init runs before super.onCreate, so every inherited field is set before the parent
        // builds its view and reads them.
        init(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return (view == null)?null:(((T) view.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the root after the parent tears down its view makes later lookups return null.
        this.view = null;
    }

    /**
     * Uses getActivity, so it only works while the fragment is attached, as it is in onCreate.
     */
    private void init(Bundle savedInstanceState) {
        socialClient = AndroidFacebookManager.getInstance(getActivity());
        loginSource = ContextLoginDataSource.getInstance(getActivity());
        preferences = SettingsManager.getInstance(getActivity());
        userDatasource = LoginSessionProvider.getInstance(getActivity());
        analytics = AnalyticsFactory.getInstance(getActivity());
        socialServices = SocialServicesImpl.create(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }
}
