/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): the application-wide React context. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Host side (the stand-in instance manager): registers the packages' modules by name. */
    public void registerNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            addNativeModule(module);
        }
    }

    /** Host side (the stand-in instance manager): the activity now in front, or null. */
    public void onHostActivity(Activity activity) {
        setCurrentActivity(activity);
    }
}
