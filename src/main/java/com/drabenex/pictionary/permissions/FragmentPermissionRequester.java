/*
 * Adapts a support-library Fragment to PermissionRequester by passing each request straight to
 * that fragment, so the platform delivers results to the fragment's result callback.
 */
package com.drabenex.pictionary.permissions;

import android.support.v4.app.Fragment;

public class FragmentPermissionRequester implements PermissionRequester {

    private final Fragment fragment;

    public FragmentPermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
