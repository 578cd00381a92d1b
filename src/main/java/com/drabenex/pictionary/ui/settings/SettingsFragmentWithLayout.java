/*
 * Concrete fragment that supplies the layout, dependencies and view bindings for SettingsFragment,
 * using AndroidAnnotations' notifier pattern. onCreate makes this fragment's notifier active and
 * fills the inherited services and the wallet. It then runs the parent onCreate and restores the
 * previous notifier. onCreateView keeps the parent's view if there is one and otherwise inflates
 * settings_fragment. onViewCreated fires the notifier, which calls onViewChanged. That method
 * looks up views on rootView, attaches click listeners to the rows that exist, and finally calls
 * configureToolbar. onDestroyView clears rootView and the bound view fields so that the next view
 * creation binds them again.
 */
package com.drabenex.pictionary.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.password.dialogs.PasswordConfirmDialogCreator;
import com.drabenex.gamescommon.webview.SupportUrlBuilderFactory;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFragmentWithLayout extends SettingsFragment implements HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, internalFindViewById
     * returns null for every id.
     */
    private View rootView;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected while this fragment's notifier is the active one
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // The static listener registration inside initDependencies attaches this fragment to
        // whichever notifier is active, so it has to happen between the two replaceNotifier calls.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when a lookup happens outside the window between
        // onCreateView and onDestroyView.
        return (null==rootView)?null:((T) rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence. Inflation passes attachToRoot=false so the
        // container is used only for layout parameters.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops references to the destroyed view hierarchy. onViewChanged assigns these fields
        // again for the next view.
        super.onDestroyView();
        rootView = null;
        accountContainer = null;
        usernameView = null;
        emailView = null;
        soundToggle = null;
        logoutButton = null;
        toolbar = null;
        facebookContainer = null;
        avatarView = null;
        notificationsToggle = null;
        notificationsSoundToggle = null;
        notificationsVibrateToggle = null;
    }

    private void initDependencies(Bundle savedInstanceState) {
        // Registers this fragment with the notifier that onCreate made active, so
        // notifyViewChanged in onViewCreated reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // The services are keyed to the attached activity, which getActivity returns during
        // onCreate.
        loginDataSource = ContextLoginDataSource.getInstance(getActivity());
        facebookManager = AndroidFacebookManager.getInstance(getActivity());
        birthdateStore = BirthdateStore.getInstance(getActivity());
        loginSessionProvider = LoginSessionProvider.getInstance(getActivity());
        contextSingleton = ContextSingleton.getInstance(getActivity());
        appSettings = SharedAppSettings.getInstance(getActivity());
        passwordConfirmDialogCreator = PasswordConfirmDialogCreator.create(getActivity());
        analytics = AnalyticsFactory.getInstance(getActivity());
        supportUrlBuilder = SupportUrlBuilderFactory.getInstance(getActivity());
        // Runs last, giving SettingsFragment its walletFacade before any lifecycle method reads
        // it.
        initWallet();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the finder, so every lookup goes through
        // rootView.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup yields null if the id is absent from the inflated layout.
        accountContainer = (RelativeLayout) finder.internalFindViewById(R.id.btn_account);
        usernameView = (TextView) finder.internalFindViewById(R.id.username);
        emailView = (TextView) finder.internalFindViewById(R.id.email);
        soundToggle = (CheckBox) finder.internalFindViewById(R.id.toggle_sound);
        logoutButton = (Button) finder.internalFindViewById(R.id.btn_logout);
        toolbar = (WoloxToolbar) finder.internalFindViewById(R.id.toolbar);
        facebookContainer = (LinearLayout) finder.internalFindViewById(R.id.facebook_container);
        avatarView = (PlayerAvatarView) finder.internalFindViewById(R.id.settings_avatar);
        notificationsToggle = (CheckBox) finder.internalFindViewById(R.id.toggle_notifications);
        notificationsSoundToggle = (CheckBox) finder.internalFindViewById(R.id.toggle_notifications_sound);
        notificationsVibrateToggle = (CheckBox) finder.internalFindViewById(R.id.toggle_notifications_vibrate);
        View viewTermsService = finder.internalFindViewById(R.id.terms_of_service);
        View viewFaqs = finder.internalFindViewById(R.id.faqs);
        View viewPrivacyPolicy = finder.internalFindViewById(R.id.privacy_policy);
        View viewToggleSoundContainer = finder.internalFindViewById(R.id.toggle_sound_container);
        View viewToggleNotificationsContainer = finder.internalFindViewById(R.id.toggle_notifications_container);
        View viewToggleNotificationsSoundContainer = finder.internalFindViewById(R.id.toggle_notifications_sound_container);
        View viewToggleNotificationsVibrateContainer = finder.internalFindViewById(R.id.toggle_notifications_vibrate_container);
        View viewToggleChatEnabledContainer = finder.internalFindViewById(R.id.toggle_chat_enabled_container);
        // Listeners are attached only to rows present in the layout, so a layout without one of
        // them still binds. Each listener just calls the matching SettingsFragment method.
        if (viewTermsService != null) {
            viewTermsService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.openTerms();
                }
            });
        }
        if (viewFaqs != null) {
            viewFaqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.openFaqs();
                }
            });
        }
        if (viewPrivacyPolicy != null) {
            viewPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.openPrivacyPolicy();
                }
            });
        }
        if (viewToggleSoundContainer != null) {
            viewToggleSoundContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.toggleSound();
                }
            });
        }
        if (viewToggleNotificationsContainer != null) {
            viewToggleNotificationsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.toggleNotifications();
                }
            });
        }
        if (viewToggleNotificationsSoundContainer != null) {
            viewToggleNotificationsSoundContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.toggleNotificationsSound();
                }
            });
        }
        if (viewToggleNotificationsVibrateContainer != null) {
            viewToggleNotificationsVibrateContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.toggleNotificationsVibrate();
                }
            });
        }
        if (viewToggleChatEnabledContainer != null) {
            viewToggleChatEnabledContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingsFragmentWithLayout.this.toggleChatEnabled();
                }
            });
        }
        // Runs after every field above is assigned, because configureToolbar reads the username,
        // email, logout and toolbar views.
        configureToolbar();
    }
}
