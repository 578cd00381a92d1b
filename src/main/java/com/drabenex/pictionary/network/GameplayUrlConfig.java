package com.drabenex.pictionary.network;

import android.content.Context;

public class GameplayUrlConfig extends BaseUrlConfig {

    public GameplayUrlConfig(final Context context) {
        super(context);
    }

    /**
     * Keeps this config's stored override apart from others in the same preferences file.
     */
    @Override
    public String getPreferenceKey() {
        return "gameplay_url";
    }

    public String getDevUrl() {
        return "gameplay.dev.studio.example:8087/api";
    }

    public String getIntUrl() {
        return "gameplay.int.studio.example:8087/api";
    }

    public String getStgUrl() {
        return "game-stg.studio.example/api";
    }

    @Override
    public String getDefaultUrl() {
        return "game.studio.example/api";
    }
}
