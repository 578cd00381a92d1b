/*
 * Lazily loads a LanguageSettings object from the "game_configuration" SharedPreferences file,
 * where it is kept as GameSettingsDto JSON under "game_configuration_tag", and writes it back
 * whenever it is replaced. getConfiguration reads storage only while the cached field is null, and
 * setConfiguration caches the new value and then persists it. Conversion errors are logged: a
 * failed parse falls back to defaults, and a failed serialization stores null.
 */
package com.drabenex.pictionary.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.config.LanguageSettings;
import com.drabenex.pictionary.settings.dto.GameSettingsDto;
import com.google.gson.Gson;

public class GameConfigurationProvider {

    private LanguageSettings configuration;

    private Context context;
    private Gson gson = new Gson();

    public GameConfigurationProvider(Context context) {

        this.context = context;
    }

    public LanguageSettings getConfiguration() {

        // The field stays null until the first read or set, so storage is read at most once per
        // non-null value.
        if (configuration == null) {
            loadConfiguration();
        }

        return configuration;
    }


    public void setConfiguration(LanguageSettings configuration) {

        this.configuration = configuration;
        // The save must follow the assignment because saveConfiguration serializes the field, not
        // a parameter.
        saveConfiguration();
    }

    private void loadConfiguration() {

        String serializedConfig = getPreferences().getString("game_configuration_tag", null);

        if (serializedConfig != null) {
            configuration = deserializeConfiguration(serializedConfig);
        } else {
            configuration = LanguageSettings.createDefault();
        }
    }

    private void saveConfiguration() {

        String serializedConfig = serializeConfiguration(configuration);

        // apply() writes asynchronously, but the field is already updated, so a following
        // getConfiguration sees the new value at once.
        getPreferences().edit().putString("game_configuration_tag", serializedConfig).apply();
    }

    private SharedPreferences getPreferences() {

        return context.getSharedPreferences("game_configuration", Context.MODE_PRIVATE);
    }

    private String serializeConfiguration(LanguageSettings configuration) {
        try {
            GameSettingsDto gameSettingsDto = GameSettingsDto.fromModel(configuration);
            return gson.toJson(gameSettingsDto);
        } catch (Exception e) {
            Logger.d("GameConfigurationProvider", "Error al convertir a JSON la configuracion");
            // A null put removes the key in SharedPreferences, so the next load takes the default
            // branch.
            return null;
        }
    }

    private LanguageSettings deserializeConfiguration(String serializedConfiguration) {
        try {
            return gson.fromJson(serializedConfiguration, GameSettingsDto.class).toModel();
        } catch (Exception e) {
            Logger.d("GameConfigurationProvider", "Error al parsear configuracion almacenada");
            // Malformed stored JSON yields defaults instead of an exception reaching the caller.
            return LanguageSettings.createDefault();
        }
    }
}
