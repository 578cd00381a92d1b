/*
 * Completes LoginActivity by supplying its collaborators and view-change notifications. onCreate
 * makes this activity's notifier the current one, fills the protected fields from their factories
 * and singletons, runs the parent's onCreate, and then restores the previous notifier. Every
 * setContentView variant then tells that notifier's listeners that the views changed.
 */
package com.drabenex.gamescommon.login.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.AppComponent;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.gamescommon.webview.SupportUrlBuilderFactory;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
        extends LoginActivity
        implements HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps both injection and super.onCreate, so any listener registered during them
        // binds to this activity's notifier and not to whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Done before super.onCreate so parent setup and later lifecycle methods see non-null
        // fields.
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners look up this activity's views through the HasViews interface.
        return findViewById(id);
    }

    private void injectFields(Bundle savedInstanceState) {
        this.facebookManager = (AndroidFacebookManager.getInstance(this));
        this.appComponent = AppComponent.create(this);
        this.lifecycleTracker = (AnalyticsFactory.create(this));
        this.loginDataSource = (ContextLoginDataSource .getInstance(this));
        this.socialManager = (SocialServicesImpl.create(this));
        this.supportUrlProvider = (SupportUrlBuilderFactory.getInstance(this));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the parent has set the content, so listeners can find the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
