package com.drabenex.pictionary.network;

import android.content.Context;

import com.drabenex.pictionary.R;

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

    public String getPrefs() {
        return getDevUrl();
    }

    public String getProdUrl() {
        return getDefaultUrl();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The game server's address is a setting: the string resource gameplay_url, which a run or a
     * test may override with the system property of the same name (to reach the stand-in server
     * on the port it took).
     */
    @Override
    public String getDefaultUrl() {
        return System.getProperty("gameplay_url", getContext().getString(R.string.gameplay_url));
    }

    private String deviceId;
}
