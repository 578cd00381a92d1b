package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drabenex.utils.Logger;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public class UserAgentInterceptor implements u {

    private Context context;

    public UserAgentInterceptor(Context context) {
        // Stores the context as given. It must not be null when a request runs.
        this.context = context;
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        // This value is kept when the package lookup fails.
        String appVersion = "/Version:NOT_FOUND";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("UserAgentInterceptor", "Package couldn't be found" + e.getMessage());
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String packageName = context.getPackageName();

        // Recomputed per request. Example: Android/SDK-28(<manufacturer> <model>)
        // Package:<packageName>/Version:<versionName>.
        ab.a_2 requestBuilder = chain.a().f()
                .a("User-Agent", "Android/SDK-" + sdkVersion + "(" + manufacturer + " " + model + ")"
                        + " Package:" + packageName
                        + "/Version:" + appVersion);

        ab request = requestBuilder.b();

        return chain.a(request);
    }

}
