/*
 * Sets the User-Agent of every request to a string naming the Android SDK level, device maker and
 * model, package name and app version name.
 */
package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drabenex.utils.Logger;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class UserAgentInterceptor implements Interceptor {

    private Context context;

    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Kept when the package lookup fails, so the header ends in "Version:NOT_FOUND".
        String appVersion = "NOT_FOUND";
        // The package manager is queried again on every request; nothing is cached between calls.
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("UserAgentInterceptor", "Package couldn't be found" + e.getMessage());
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String packageName = context.getPackageName();

        // For SDK 33 this reads "Android/SDK-33(Maker Model) Package:<package>/Version:<name>",
        // with no space before the parenthesis; header() replaces any User-Agent set earlier.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("User-Agent", "Android/SDK-" + sdkVersion + "(" + manufacturer + " " + model + ")"
                        + " Package:" + packageName
                        + "/Version:" + appVersion);

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

}
