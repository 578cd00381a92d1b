/*
 * Stand-in for AndroidAnnotations' SdkVersionHelper, which the 4.x api (the version the generated
 * classes need for HasViews.internalFindViewById) no longer ships; ui/SplashActivity_ still calls it.
 */
package org.androidannotations.api;

import android.os.Build;

public final class SdkVersionHelper {

    private SdkVersionHelper() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
