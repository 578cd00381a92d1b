/*
 * Forwards an activity's pause, resume, destroy and activity-result events to the React instance
 * manager held by the application's React Native host. Each method checks hasInstance first. Until
 * React has been started, nothing is forwarded and no instance is created just to receive the
 * event.
 */
package com.drabenex.pictionary.reactnative;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.pictionary.PictionaryApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactLifecycleHelper {

    private Activity activity;

    public ReactLifecycleHelper(final Activity activity) {
        this.activity = activity;
    }


    public void onHostPause() {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostPause(activity);
        }
    }

    public ReactNativeHost getReactNativeHost() {
        // Looked up again on every call, and requires the application to be a
        // PictionaryApplication.
        return ((PictionaryApplication) activity.getApplication()).getReactNativeHost();
    }

    /**
     * The handler receives back presses that React does not consume.
     */
    public void onHostResume(final DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler) {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostResume(activity, defaultHardwareBackBtnHandler);
        }
    }

    public void onHostDestroy() {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onHostDestroy(activity);
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
