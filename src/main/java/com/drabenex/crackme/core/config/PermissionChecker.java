package com.drabenex.crackme.core.config;

/**
 * Tells whether the app may write media files to the shared storage.
 */
public interface PermissionChecker {

    boolean hasStoragePermission();
}
