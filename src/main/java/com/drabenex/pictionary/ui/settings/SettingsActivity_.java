/*
 * Subclass that supplies the login data source and forwards content-view changes to an
 * AndroidAnnotations notifier. onCreate makes this activity's notifier the active one, assigns
 * loginDataSource, runs the parent onCreate, and then restores whichever notifier was active
 * before. Each setContentView overload calls the base version and then notifies the registered
 * listeners, so they can look up views through internalFindViewById.
 */
package com.drabenex.pictionary.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_ extends SettingsActivity implements HasViews {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected while this activity's notifier is the active one
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        // Must precede super.onCreate, because the parent's onCreate and later logout() rely on
        // loginDataSource being set.
        initLoginDataSource(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected view type is trusted, so a wrong id/type pairing
        // fails only at the caller's use of the result.
        return ((T) findViewById(id));
    }

    private void initLoginDataSource(Bundle savedInstanceState) {
        // Uses the shared LoginSessionProvider instance for this context; the bundle is not
        // consulted.
        loginDataSource = LoginSessionProvider.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the view tree is installed, so their lookups can find
        // the views.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }
}
