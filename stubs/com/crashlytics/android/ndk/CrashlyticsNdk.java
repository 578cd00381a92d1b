/*
 * Stand-in for the Crashlytics NDK kit (not served). The app has no native code of its own here,
 * so the kit has nothing to watch.
 */
package com.crashlytics.android.ndk;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {

    @Override
    protected void onInit(Context context) {
    }
}
