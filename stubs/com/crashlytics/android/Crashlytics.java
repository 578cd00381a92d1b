/*
 * Stand-in for the Crashlytics kit (the Crashlytics SDK is not served). Its static calls go to the
 * core of the kit that Fabric.with started; before that they are dropped, as the SDK drops them.
 */
package com.crashlytics.android;

import android.content.Context;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static volatile CrashlyticsCore started;

    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onInit(Context context) {
        core.start(context);
        started = core;
    }

    public static void log(String message) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.log(message);
        }
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.logException(throwable);
        }
    }

    public static void setString(String key, String value) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.setString(key, value);
        }
    }

    public static void setUserIdentifier(String identifier) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.setUserIdentifier(identifier);
        }
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
