/*
 * Wraps one SharedPreferences file with typed boolean and string accessors, keyed either by raw
 * strings or by the Setting enum, whose overloads just pass the enum's key string to the raw-key
 * versions. A subclass must set context and call loadPreferences before any accessor, because
 * preferences stays null until then. Every write commits at once, one key per edit.
 */
package com.drabenex.gamescommon;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettingsStore {

    /**
     * Named preference keys; what is stored is the constructor string, not the constant name, so
     * renaming a constant keeps existing data but changing its string does not.
     */
    public enum Setting {
        MUSIC("music"),
        EFFECTS("effects"),
        VOICE("voice"),
        SOUND("sound"),
        NOTIFICATIONS("notifications"),
        NOTIFICATIONS_SOUND("notifications_sound"),
        NOTIFICATIONS_VIBRATE("notifications_vibrate"),
        ASK_CONFIRMATION("ask_confirmation"),
        ANDROID_ID("android_id"),
        FB_SHARE("fb_share"),
        GAME_LOCALE("locale"),
        FAVORITES_ONLY("FAVORITES_ONLY"),
        DISPLAY_FACEBOOK_NAME("FB_SHOW_NAME"),
        DISPLAY_FACEBOOK_PICTURE("FB_SHOW_PICTURE"),
        MAIL_NEWS("MAIL_NEWS"),
        MAIL_GAME("MAIL_GAME"),
        MAIL_RESET_PASSWORD("MAIL_RESET_PASSWORD"),
        TOURNAMENTS("tournaments"),
        LAST_ASKED_OG_PERMISSION("last_asked_og_permission"),
        LAST_ASKED_DECLINED_PERMISSIONS("last_asked_declined_permissions"),
        REPORTED_USERS("reported_users"),
        FRIEND_GRID_MODE("friend_grid_mode"),
        VIBRATION("vibration"),
        CHAT_ENABLE("chat_enabled");

        private String key;

        Setting(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    private SharedPreferences preferences;
    /**
     * Package-visible so a subclass can assign it before loadPreferences; it must be an object
     * that implements AppSettings.
     */
    Context context;

    /**
     * Takes the file name from the context cast to AppSettings and opens it with mode 0, the
     * private mode; a context without that interface fails at once with a RuntimeException.
     */
    protected void loadPreferences() {
        if (!(context instanceof AppSettings)) {
            throw new RuntimeException(context.getClass().getName() + " must implement IAppSettings");
        }
        AppSettings settings = (AppSettings) context;
        preferences = context.getSharedPreferences(settings.getPreferencesName(), 0);
    }

    public boolean getBoolean(Setting key, boolean defaultValue) {
        return getBoolean(key.getKey(), defaultValue);
    }

    public void setBoolean(Setting key, boolean value) {
        setBoolean(key.getKey(), value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getString(Setting key, String defaultValue) {
        return getString(key.getKey(), defaultValue);
    }

    public void setString(Setting key, String value) {
        setString(key.getKey(), value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    public interface AppSettings {

        String getPreferencesName();

    }

}
