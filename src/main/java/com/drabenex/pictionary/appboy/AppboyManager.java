/*
 * Drives the Appboy SDK for the app. initialize() sets the SDK log level, configures the SDK with
 * a dev or prod API key chosen by debug mode, and registers Appboy's activity lifecycle listener,
 * which stop() later unregisters. identifyUser() switches the SDK's current user to the session's
 * user id, copies email, player name and, for Facebook sessions, Facebook profile fields onto it,
 * and registers push again. updateSubscription() maps the combined in-app and OS notification
 * state onto the current user's push subscription. The SDK calls go through
 * Appboy.getInstance(application), and stop() reuses the listener stored by initialize().
 */
package com.drabenex.pictionary.appboy;

import android.app.Application;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.AppboyUser;
import com.appboy.configuration.AppboyConfig;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.FacebookUser;
import com.appboy.support.AppboyLogger;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.settings.SettingsSource;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tools.debug.DebugMode;

public class AppboyManager implements AppboyController {

    private final Application application;
    private final WalletFacade userSession;
    private final LoginDataSource2 loginDataSource;
    private final SettingsSource notificationSettings;
    /**
     * Set only in registerLifecycleCallbacks(), so it is null until initialize() has run and
     * stop() then passes null.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public AppboyManager(final Application application, final WalletFacade userSession, final LoginDataSource2 loginDataSource, final SettingsSource notificationSettings) {
        this.application = application;
        this.userSession = userSession;
        this.loginDataSource = loginDataSource;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public void registerPush() {
        // The same login-source value is registered again inside identifyUser().
        String senderId = loginDataSource.getPushRegistrationId();
        Appboy.getInstance(application).registerAppboyPushMessages(senderId);
    }

    @Override
    public void initialize() {
        configureLogLevel();
        configureAppboy();
        registerLifecycleCallbacks();
    }

    @Override
    public void identifyUser() {
        Appboy appboy = Appboy.getInstance(application);
        // The email is set on the object changeUser returns, so it goes to the newly selected
        // user. The numeric id is sent as its decimal string.
        appboy.changeUser(String.valueOf(userSession.getUserId())).setEmail(userSession.getEmail());
        appboy.registerAppboyPushMessages(loginDataSource.getPushRegistrationId());
        // Read after changeUser, so the username attribute lands on the user just identified.
        appboy.getCurrentUser().setCustomUserAttribute("username", userSession.getPlayerName());
        // Only when the session has Facebook is setFacebookData handed the session's UserDTO;
        // the Facebook fields come from that UserDTO.
        if (userSession.hasFacebook()) {
            userSession.getUserDto().ifPresent(this::setFacebookData);
        }
    }

    @Override
    public void updateSubscription() {
        // Both branches write a state, so turning notifications off marks the user UNSUBSCRIBED
        // instead of leaving the old value.
        AppboyUser appboyUser = Appboy.getInstance(application).getCurrentUser();
        if (isPushEnabled()) {
            appboyUser.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN);
        } else {
            appboyUser.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED);
        }
    }

    /**
     * True only when the app's own setting and the OS permission for this app are both on. If
     * either is off, updateSubscription reports UNSUBSCRIBED.
     */
    private boolean isPushEnabled() {
        boolean isAndroidPushEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled();
        return notificationSettings.areNotificationsEnabled() && isAndroidPushEnabled;
    }

    private void setFacebookData(UserDTO userDto) {
        // Only id, name, email and gender are carried over from the UserDTO.
        FacebookUser facebookUser = FacebookUserBuilder.create()
                .withFacebookId(userDto.getFacebookId())
                .withFacebookName(userDto.getFacebook_name())
                .withEmail(userDto.getEmail())
                .withGender(userDto.getGender())
                .build();

        Appboy.getInstance(application).getCurrentUser()
                .setFacebookData(facebookUser);
    }


    @Override
    public void stop() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void configureLogLevel() {
        if (DebugMode.isEnabled()) {
            AppboyLogger.setLogLevel(Log.DEBUG);
        } else {
            // Integer.MAX_VALUE is above every android.util.Log priority, so no SDK message passes
            // the threshold outside debug mode.
            AppboyLogger.setLogLevel(Integer.MAX_VALUE);
        }
    }

    private void configureAppboy() {
        String apiKey = getApiKey();

        AppboyConfig appboyConfig = new AppboyConfig.Builder().setApiKey(apiKey).build();
        Appboy.configure(application, appboyConfig);

    }

    private String getApiKey() {
        // Both keys are string resources, and debug mode decides which one is read.
        if (DebugMode.isEnabled()) {
            return application.getString(R.string.appboy_api_key_dev);
        } else {
            return application.getString(R.string.appboy_api_key_prod);
        }
    }

    private void registerLifecycleCallbacks() {
        // A new listener is created and stored on each call, so a second initialize() registers
        // another one while stop() removes only the latest.
        lifecycleCallbacks = new AppboyLifecycleCallbackListener();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
