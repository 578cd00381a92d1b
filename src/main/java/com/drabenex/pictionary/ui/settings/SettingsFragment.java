/*
 * Builds on BaseSettingsFragment. Views and services are fields that the subclass
 * SettingsFragmentWithLayout fills, and that subclass then calls initWallet and configureToolbar,
 * in that order. walletFacade comes from the application's user session manager, and its guest
 * flag decides which rows show and whether preferences are loaded. onResume refreshes the sound
 * toggle, the account rows, the profile text and the avatar. onPause writes sound and chat back to
 * appSettings. The chat toggle is found through the activity, registered as a preference toggle,
 * and copied to and from PreferencesDTO.
 */
package com.drabenex.pictionary.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.crackme.settings.view.CrackSettingsActivity;
import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.datasource.dto.PreferencesDTO;
import com.drabenex.gamescommon.settings.ui.BaseSettingsFragment;
import com.drabenex.gamescommon.webview.SupportUrlBuilder;
import com.drabenex.gamescommon.webview.WebViewActivity;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.pictionary.view.listener.BackClickListener;

/**
 * Settings screen for the current player. Guests see fewer options, and their
 * preferences are not loaded.
 */
public class SettingsFragment extends BaseSettingsFragment {

    protected LinearLayout chatSettingsContainer;

    protected CheckBox chatEnabledToggle;

    protected WoloxToolbar toolbar;

    protected RelativeLayout accountContainer;

    protected LinearLayout facebookContainer;

    protected Button logoutButton;

    protected TextView usernameView;

    protected TextView emailView;

    protected CheckBox soundToggle;

    protected PlayerAvatarView avatarView;

    protected CheckBox notificationsToggle;

    protected CheckBox notificationsSoundToggle;

    protected CheckBox notificationsVibrateToggle;

    protected SupportUrlBuilder supportUrlBuilder;

    private WalletFacade walletFacade;

    /**
     * Returns the subclass that carries the layout and bindings, with show_purchase set to false
     * in its arguments.
     */
    public static Fragment newInstance() {
        Fragment settings = new SettingsFragmentWithLayout();
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_purchase", false);
        settings.setArguments(arguments);
        return settings;
    }

    /**
     * Must run before updateProfile, updateAvatar or loadPreferences, since each of them reads
     * walletFacade.
     */
    public void initWallet() {
        walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
    }

    /**
     * Called once views are bound. It fills the profile, stretches the logout button to full
     * width, sets the title and back action, and then wires the chat controls.
     */
    public void configureToolbar() {
        updateProfile();
        // The width is changed in place on the button's existing LayoutParams object.
        logoutButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        logoutButton.invalidate();
        toolbar.setTitleFont(getString(R.string.Billy));
        toolbar.setTextContent(WoloxToolbar.ToolbarSlot.CENTER, R.string.settings, true);
        toolbar.setTextSize(WoloxToolbar.ToolbarSlot.CENTER, R.dimen.font_big_extra);
        toolbar.setBack(new BackClickListener(getActivity()));

        initChatSettings();
    }

    private void updateProfile() {
        // A player named player1 is shown as "@player1".
        usernameView.setText("@" + walletFacade.getPlayerName());
        // For guests the email view is hidden. Otherwise it shows the address held by
        // loginDataSource.
        if (walletFacade.isGuest()) {
            emailView.setVisibility(View.GONE);
        } else {
            emailView.setText(loginDataSource.getEmail());
        }
    }

    void openTerms() {
        // The URL and the title both come from string resources.
        openWebView(getString(R.string.terms_service_url), getString(R.string.tos_00));
    }

    void openFaqs() {
        openWebView(getSupportUrl(), getString(R.string.faq_plural));
    }

    private String getSupportUrl() {
        // The support URI is built for the current activity and then turned into a string for the
        // web view.
        return supportUrlBuilder.buildSupportUri(getActivity()).toString();
    }

    void openPrivacyPolicy() {
        openWebView(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy));
    }

    /**
     * Clicks on row containers route here. Each toggle method only flips its checkbox; the sound
     * and chat values are saved in onPause.
     */
    void toggleSound() {
        soundToggle.toggle();
    }

    void toggleNotifications() {
        notificationsToggle.toggle();
    }

    void toggleNotificationsSound() {
        notificationsSoundToggle.toggle();
    }

    void toggleNotificationsVibrate() {
        notificationsVibrateToggle.toggle();
    }

    void toggleChatEnabled() {
        chatEnabledToggle.toggle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to sound on when no value is stored yet.
        soundToggle.setChecked(appSettings.getBoolean(AppSettingsStore.Setting.SOUND, true));
        updateAccountViews();
        updateProfile();
        updateAvatar();
    }

    private void updateAvatar() {
        avatarView.showBlueAvatar(walletFacade.getUserProfile());
    }

    // Account, chat, facebook and logout options are hidden for guests
    private void updateAccountViews() {
        // Fetches the session manager again into a local that shadows the field; both come from
        // the same application call.
        WalletFacade walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();

        int newVisibility;

        // For guests the account row stays visible but is disabled.
        accountContainer.setEnabled(!walletFacade.isGuest());
        // A single visibility value is shared by the chat, facebook and logout views. It is GONE
        // for guests and VISIBLE otherwise.
        newVisibility = walletFacade.isGuest() ? View.GONE : View.VISIBLE;
        chatSettingsContainer.setVisibility(newVisibility);
        facebookContainer.setVisibility(newVisibility);

        logoutButton.setVisibility(newVisibility);
        // The change-password button is looked up on the fragment's root view on every call,
        // rather than held in a field.
        getView().findViewById(R.id.btn_change_password).setVisibility(newVisibility);
    }

    @Override
    public void onPause() {
        // Settings are saved before super.onPause, while the checkboxes still hold the user's
        // choices.
        appSettings.setBoolean(AppSettingsStore.Setting.SOUND, soundToggle.isChecked());
        appSettings.setBoolean(AppSettingsStore.Setting.CHAT_ENABLE, chatEnabledToggle.isChecked());
        // Reports the current notifications checkbox state to analytics on every pause, whether or
        // not it changed.
        AnalyticsTracker.trackNotificationsEnabled(notificationsToggle.isChecked());
        super.onPause();
    }

    private void initChatSettings() {
        // These two views are found through the activity's window, not the fragment's root, so
        // they are only present once the fragment view is attached to the activity.
        this.chatSettingsContainer = (LinearLayout) getActivity().findViewById(R.id.chat_settings_container);
        this.chatEnabledToggle = (CheckBox) getActivity().findViewById(R.id.toggle_chat_enabled);
        // Hands the chat checkbox to the base class's preference toggle handling.
        addPreferenceToggle(chatEnabledToggle);

        // The autodownload row opens the crack settings screen through a method reference to
        // openCrackSettings.
        getActivity().findViewById(R.id.chat_btn_autodownload).setOnClickListener(this::openCrackSettings);
    }

    private void openWebView(String url, String title) {
        // The intent builder gets the host context, the target URL and a display title.
        startActivity(WebViewActivity.intentBuilder(getHostContext(), url).title(title).build());
    }

    @Override
    protected void applyPreferences(PreferencesDTO preferences) {
        // The base class applies its own fields first, and the chat flag is then taken from the
        // same DTO.
        super.applyPreferences(preferences);

        this.chatEnabledToggle.setChecked(preferences.isChatEnabled());
    }

    @Override
    protected PreferencesDTO buildPreferences() {
        // Extends the base class's DTO with the chat flag, so the flag travels together with the
        // other preferences.
        final PreferencesDTO preferences = super.buildPreferences();

        preferences.setChatEnabled(this.chatEnabledToggle.isChecked());

        return preferences;
    }

    /**
     * Reads walletFacade, so initWallet must already have run when the base class calls this.
     */
    @Override
    protected void loadPreferences() {
        // Preferences are loaded only for players who are not guests.
        if (!walletFacade.isGuest())
            super.loadPreferences();
    }

    private void openCrackSettings(View view) {
        // Uses the clicked view's context to build the intent.
        startActivity(CrackSettingsActivity.createIntent(view.getContext()));
    }
}
