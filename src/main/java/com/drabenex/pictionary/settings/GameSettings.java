/*
 * Reads game flags from the shared app settings store. Three of them are exposed through
 * SettingsSource, and two extra flags control how the profile is displayed. Each getter passes
 * true as the default argument to getBoolean.
 */
package com.drabenex.pictionary.settings;

import android.content.Context;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.SharedAppSettings;

public class GameSettings implements SettingsSource {

    private AppSettingsStore store;

    /**
     * Private, so create is the only way to build an instance.
     */
    private GameSettings(AppSettingsStore store) {
        this.store = store;
    }

    @Override
    public boolean isSoundEnabled() {
        return store.getBoolean(AppSettingsStore.Setting.SOUND, true);
    }

    public boolean isFacebookPictureDisplayed() {
        return store.getBoolean(AppSettingsStore.Setting.DISPLAY_FACEBOOK_PICTURE, true);
    }

    public boolean isFacebookNameDisplayed() {
        return store.getBoolean(AppSettingsStore.Setting.DISPLAY_FACEBOOK_NAME, true);
    }

    @Override
    public boolean isChatEnabled() {
        return store.getBoolean(AppSettingsStore.Setting.CHAT_ENABLE, true);
    }

    @Override
    public boolean areNotificationsEnabled() {
        return store.getBoolean(AppSettingsStore.Setting.NOTIFICATIONS, true);
    }

    /**
     * Wraps the store returned by SharedAppSettings.getInstance for the given context.
     */
    public static GameSettings create(Context context) {
        return new GameSettings(SharedAppSettings.getInstance(context));
    }
}
