/*
 * Builds the https URI of the support page, packing the user's login details and device and app
 * data into query parameters. Its three dependencies are fields that a subclass must fill before
 * buildSupportUri is called, and SupportUrlBuilderFactory does so in its constructor. The support
 * id comes from the application context when it implements SupportIdProvider. getGameVersion adds
 * the PRO or LITE edition to the app version.
 */
package com.drabenex.gamescommon.webview;

import android.content.Context;
import android.net.Uri;

import com.drabenex.gamescommon.AppComponentBase;
import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.tools.helpers.ContextHolder;

import java.util.Locale;

public class SupportUrlBuilder {

    /**
     * Read by buildSupportUri for the user id, name and email, so a null here makes that call
     * throw.
     */
    protected LoginDataSource dataSource;
    protected AppComponentBase appComponent;
    ContextHolder contextHolder;

    public Uri buildSupportUri(Context context) {

        // Stays empty if the application does not implement SupportIdProvider, and the b_id
        // parameter is still appended with that empty value.
        String supportId = "";
        if (context.getApplicationContext() instanceof SupportIdProvider) {
            SupportIdProvider supportIdProvider = (SupportIdProvider) context.getApplicationContext();
            supportId = supportIdProvider.getSupportId();
        }

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("support.example")
                .appendQueryParameter("user_id", Long.toString(dataSource.getUserId()))
                .appendQueryParameter("username", dataSource.getUsername())
                .appendQueryParameter("b_id", supportId)
                .appendQueryParameter("email", dataSource.getEmail())
                .appendQueryParameter("platform", "Android")
                .appendQueryParameter("device", KeyboardUtils.getDeviceName())
                .appendQueryParameter("os_version", KeyboardUtils.getOsVersion())
                .appendQueryParameter("game_version", getGameVersion(context))
                .appendQueryParameter("language", Locale.getDefault().getLanguage())
                .appendQueryParameter("connection_type", appComponent.getConnectionType())
                .appendQueryParameter("carrier", appComponent.getCarrier())
                .appendQueryParameter("application", context.getResources().getString(AppResources.Strings.app_name));

        return builder.build();
    }

    private String getGameVersion(Context context) {
        // A version string v becomes "v-PRO" when contextHolder reports the pro edition and
        // "v-LITE" otherwise.
        StringBuilder version = new StringBuilder(KeyboardUtils.getAppVersion(context));
        version.append("-");
        if (contextHolder.isPro()) {
            version.append("PRO");
        } else {
            version.append("LITE");
        }

        return version.toString();
    }
}
