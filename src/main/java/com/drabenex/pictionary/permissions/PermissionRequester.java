/*
 * Issues runtime permission requests for PermissionManager, hiding which host object sends them.
 */
package com.drabenex.pictionary.permissions;

public interface PermissionRequester {
    void requestPermissions(String[] permissions, int requestCode);
}
