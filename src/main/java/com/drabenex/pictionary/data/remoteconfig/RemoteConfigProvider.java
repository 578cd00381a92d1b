package com.drabenex.pictionary.data.remoteconfig;

import com.drabenex.pictionary.callback.Callback;
import com.google.firebase.b.a_2;
import com.google.firebase.b.e_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance configures remoteConfig in its constructor; the static defaults map is shared
 * across instances and filled once.
 */
public class RemoteConfigProvider implements Callback {

    private static final Map<String, Object> defaults = new HashMap<>();

    static {
        // The "group" key here is the same key getAbGroup reads.
        defaults.put("group", "default");
    }

    private final a_2 remoteConfig = a_2.a();

    public RemoteConfigProvider() {
        remoteConfig.a(new e_2.a_2().a(false).a());
        remoteConfig.a(defaults);
    }

    public void fetch(Action action) {
        remoteConfig.c()
            .addOnSuccessListener(result -> {
                remoteConfig.b();
                action.run();
            })
            .addOnFailureListener(e -> action.run());
    }

    public String getAbGroup() {
        return remoteConfig.a("group");
    }

    public static void fetchInBackground() {
        // The empty action means the caller gets no signal when the fetch finishes.
        new RemoteConfigProvider().fetch(() -> {
        });
    }
}
