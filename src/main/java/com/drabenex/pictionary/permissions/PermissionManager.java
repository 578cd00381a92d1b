/*
 * Requests write-external-storage permission and reports the outcome through a PermissionCallback.
 * When the permission is missing, the callback is stored under the request code and the request
 * goes out through the PermissionRequester. The host must then pass the platform's results to
 * onRequestPermissionsResult, which finds, invokes and removes that callback. When the permission
 * is already held, the callback is told at once and nothing is stored.
 */
package com.drabenex.pictionary.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

public class PermissionManager {
    private final PermissionRequester requester;
    private Activity activity;
    /**
     * Pending callbacks keyed by request code; an entry lives from the request until its result is
     * handled.
     */
    private SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    public PermissionManager(Activity activity, PermissionRequester requester) {
        this.activity = activity;
        this.requester = requester;
    }

    public void requestWriteExternalStoragePermission(PermissionCallback callback, int requestCode) {
        String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The helper returns true when the permission is missing, so this branch is the one that
        // asks.
        if (hasWriteExternalStoragePermission(writeStoragePermission)) {
            callbacks.append(requestCode, callback);
            requester.requestPermissions(new String[] { writeStoragePermission }, requestCode);
        } else {
            callback.onPermissionGranted();
        }
    }

    // Returns true when the permission has not been granted yet.
    private boolean hasWriteExternalStoragePermission(String writeStoragePermission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(activity, writeStoragePermission) != PackageManager.PERMISSION_GRANTED;
    }

    public void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        PermissionCallback callback = callbacks.get(requestCode);
        // Unknown or already-handled request codes are ignored.
        if (callback == null) {
            return;
        }
        // An empty result array counts as a denial; only the first entry is checked because a
        // single permission is requested.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
        callbacks.delete(requestCode);
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
