/*
 * Registry factory holding the ChatPermissionCallback passed to of; create returns that same
 * object every time, so the registry serves one shared callback instance rather than building a
 * new one per request.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ProfileNavigationProvider implements Factory {
    private final ChatPermissionCallback profileActivity;

    private ProfileNavigationProvider(ChatPermissionCallback profileActivity) {
        this.profileActivity = profileActivity;
    }

    public static Factory of(ChatPermissionCallback profileActivity) {
        return new ProfileNavigationProvider(profileActivity);
    }

    @Override
    public Object create() {
        return profileActivity;
    }
}
