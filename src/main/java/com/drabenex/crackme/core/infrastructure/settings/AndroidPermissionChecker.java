/*
 * Checks runtime permissions against the given Context through ContextCompat.
 */
package com.drabenex.crackme.core.infrastructure.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.drabenex.crackme.core.config.PermissionChecker;

public class AndroidPermissionChecker implements PermissionChecker {

    private final Context context;

    public AndroidPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasStoragePermission() {
        // Storage access is judged by WRITE_EXTERNAL_STORAGE alone.
        return hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns false at the first permission that is not granted; with no arguments the loop never
     * runs and the result is true.
     */
    public boolean hasPermissions(String... permissions) {
        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
