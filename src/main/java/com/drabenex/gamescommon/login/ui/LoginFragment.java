/*
 * Adds injection and click wiring to LoginContentFragment. onCreate installs a private notifier,
 * takes its collaborators from the host activity, registers the fragment as the notifier's
 * listener and then calls afterInject. Once the view exists, onViewCreated notifies that notifier,
 * which calls back onViewChanged. That method attaches click handlers to whichever login, support,
 * privacy, Facebook and Google buttons the layout contains, and then runs afterViews. rootView
 * backs view lookups and is cleared when the view is destroyed.
 */
package com.drabenex.gamescommon.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment
        extends LoginContentFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Null before onCreateView and after onDestroyView, so lookups at those times return null
     * instead of touching an old view hierarchy.
     */
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Every dependency is taken from getActivity(), so the fragment must already be attached
        // when onCreate runs.
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void injectFields(Bundle savedInstanceState) {
        // Registers on the notifier installed in onCreate, so the notification sent from
        // onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.loginSessionProvider = (LoginSessionProvider .create(getActivity()));
        this.settingsManager = (SettingsManager.getInstance(
                getActivity()));
        this.facebookManager = (AndroidFacebookManager.getInstance(getActivity()));
        this.loginDataSource = (ContextLoginDataSource .getInstance(getActivity()));
        this.analytics = (AnalyticsFactory.create(getActivity()));
        // Runs only after all five fields have been assigned.
        this.afterInject();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent after the parent's handling, so click listeners attach to a fully set-up view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        final View loginButton = finder.internalFindViewById(R.id.email_login_button);
        final View supportButton = finder.internalFindViewById(R.id.support_button);
        final View agreePrivacyButton = finder.internalFindViewById(R.id.agree_privacy_button);
        final View fbLoginButton = finder.internalFindViewById(R.id.fb_login_button);
        final View btnGoogleSignIn = finder.internalFindViewById(R.id.button_sign_in_google);
        
        // Each button is optional: a layout without it, or a lookup made with no root view, yields
        // null and no listener is set.
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEmailLoginClicked();
                }
            });
        }
        if (supportButton != null) {
            supportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	onSupportClicked();
                }
            });
        }
        if (agreePrivacyButton != null) {
            agreePrivacyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	onAgreePrivacyClicked();
                }
            });
        }
        if (fbLoginButton != null) {
            fbLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	onFacebookLoginClicked();
                }
            });
        }
        if (btnGoogleSignIn != null) {
            btnGoogleSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	onGoogleSignInClicked();
                }
            });
        }
        // Called last so it runs with every button that is present already wired.
        afterViews();
    }
}
