/*
 * Loads remote config values from Firebase and exposes the "group" value as the A/B group. The
 * preset default of "default" means a value exists before any fetch.
 */
package com.drabenex.pictionary.data.remoteconfig;

import com.drabenex.pictionary.callback.Callback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigProvider implements Callback {

    private static final Map<String, Object> defaults = new HashMap<>();

    static {
        defaults.put("group", "default");
    }

    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public RemoteConfigProvider() {
        remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build());
        remoteConfig.setDefaults(defaults);
    }

    /**
     * The action runs after success and after failure alike; on success, activateFetched first
     * makes the fetched values visible to getAbGroup.
     */
    public void fetch(Action action) {
        remoteConfig.fetch()
            .addOnSuccessListener(result -> {
                remoteConfig.activateFetched();
                action.run();
            })
            .addOnFailureListener(e -> action.run());
    }

    public String getAbGroup() {
        return remoteConfig.getString("group");
    }

    public static void fetchInBackground() {
        // Starts a fetch with a no-op action; the new instance is not kept.
        new RemoteConfigProvider().fetch(() -> {
        });
    }
}
