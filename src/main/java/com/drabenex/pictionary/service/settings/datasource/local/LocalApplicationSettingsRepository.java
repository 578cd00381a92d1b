/*
 * Persists AppConfiguration as JSON in a private SharedPreferences file. Saving wraps the model in
 * AppConfigurationDao and serializes it with Gson under one key. Loading parses that string back
 * and falls back to AppConfiguration.createDefault when nothing usable is stored.
 */
package com.drabenex.pictionary.service.settings.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.j.h.AppConfiguration;
import com.drabenex.pictionary.service.settings.datasource.ApplicationSettingsDataSource;
import com.drabenex.pictionary.service.settings.datasource.local.dao.AppConfigurationDao;
import com.google.gson.Gson;

public class LocalApplicationSettingsRepository implements ApplicationSettingsDataSource {

    private final String KEY_SHARED_PREFS = "com.drabenex.pictionary.APP_SETTINGS";
    private final String KEY_APP_CONFIG = "app_config";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    public static ApplicationSettingsDataSource newInstance(Context applicationContext) {
        return new LocalApplicationSettingsRepository(applicationContext);
    }

    private LocalApplicationSettingsRepository(Context context) {
        // MODE_PRIVATE limits the preferences file to this app.
        sharedPreferences = context.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    @Override
    public void saveConfiguration(AppConfiguration appConfiguration) {
        AppConfigurationDao appConfigurationDao = new AppConfigurationDao(appConfiguration);

        String stringAppConfig = gson.toJson(appConfigurationDao);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later load in the same process already sees the new string.
        sharedPreferences.edit().putString(KEY_APP_CONFIG, stringAppConfig).apply();
    }

    @Override
    public AppConfiguration loadConfiguration() {
        // With no saved entry the string is null. Gson returns null for null input, so the toModel
        // call throws and lands in the catch, just as malformed JSON does, and defaults are
        // returned.
        String stringAppConfig = sharedPreferences.getString(KEY_APP_CONFIG, null);
        try {
            AppConfigurationDao appConfig = gson.fromJson(stringAppConfig, AppConfigurationDao.class);
            return appConfig.toModel();
        } catch (Exception exception) {
            Logger.warn("LocalApplicationSettingsRepository", "Unable to load local settings: " + exception.toString());
        }

        return AppConfiguration.createDefault();
    }
}
