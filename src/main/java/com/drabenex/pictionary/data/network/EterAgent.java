/*
 * Builds the pipe-separated description of device, app, locale and network that the Eter-Agent
 * header carries. A builder is made with a context, populate() reads the store channel, version
 * name, tablet and Wi-Fi flags, connection state, build data and default locale into its fields
 * through the chained setters, and toString() joins those fields in a fixed order. Builders share
 * no state, so each populate call reflects the device as it is at that moment.
 */
package com.drabenex.pictionary.data.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.drabenex.pictionary.resources.R;
import com.drabenex.tools.StoreChannel;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.utils.DeviceUtils;
import com.drabenex.utils.Logger;

import java.util.Locale;

public class EterAgent {

    /**
     * Each setter stores one field and returns the builder for chaining; in toString an int field
     * never set prints as 0 and a String field never set prints as "null".
     */
    public static class EterAgentBuilder {
        private int protocolVersion;
        private String platform;
        private String device;
        private int tablet;
        private String osVersion;
        private int wifi;
        private String appVersion;
        private String isoLanguage;
        private String language;
        private String country;
        private int networkConnected;

        private final Context context;

        /**
         * Only the application context is kept; a null context fails here with
         * IllegalArgumentException rather than later inside populate.
         */
        public EterAgentBuilder(Context context){
            if (context == null) {
                throw new IllegalArgumentException("Context no puede ser null en EterAgentBuilder");
            }
            this.context = context.getApplicationContext();
        }

        public EterAgentBuilder setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public EterAgentBuilder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public EterAgentBuilder setDevice(String device) {
            this.device = device;
            return this;
        }

        public EterAgentBuilder setTablet(int tablet) {
            this.tablet = tablet;
            return this;
        }

        public EterAgentBuilder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public EterAgentBuilder setWifi(int wifi) {
            this.wifi = wifi;
            return this;
        }

        public EterAgentBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public EterAgentBuilder setIsoLanguage(String isoLanguage) {
            this.isoLanguage = isoLanguage;
            return this;
        }

        public EterAgentBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public EterAgentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public EterAgentBuilder setNetworkConnected(int networkConnected) {
            this.networkConnected = networkConnected;
            return this;
        }

        /**
         * Every field is overwritten here, so values given to the setters before this call are
         * replaced.
         */
        public EterAgentBuilder populate() {
            String platform;
            // The cast requires the application context to implement StoreChannel, or it throws
            // ClassCastException. The amazon channel maps to "And-Amzn", samsung to "And-SmgApps",
            // and any other value, null included, to "And-And".
            String storeChannel = ((StoreChannel) context).getChannel();
            if ("market_amazon".equals(storeChannel)) {
                platform = "And-Amzn";
            } else if ("market_samsung".equals(storeChannel)) {
                platform = "And-SmgApps";
            } else {
                platform = "And-And";
            }

            // Left in place when the package lookup fails.
            String appVersion = "/Version:NOT_FOUND";
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.warn("UserAgentInterceptor", "Package couldn't be found" + e.getMessage());
            }

            int isTablet = DeviceUtils.isTablet(context) ? 1 : 0;
            int wifiEnabled = ContextSingleton.getInstance(context).isWifiEnabled() ? 1 : 0;

            // 1 when only the Wi-Fi connection is up
            int wifiOnly = 0;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Without mobile network info the state is null, which matches neither branch
                // below, so only the Wi-Fi state can decide.
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
                NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

                // An active mobile link wins: Wi-Fi plus mobile gives 0, Wi-Fi alone gives 1, and
                // neither connected leaves 0.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    wifiOnly = 0;
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    wifiOnly = 1;
                }
            } catch (Exception e) {
                // Any failure here, such as no Wi-Fi network info, leaves the value at 0.
                Logger.error("APIDataSource", "network type not detected");
            }

            // Protocol version is fixed at 1; for example device reads "Maker Model", OS "Android
            // 33" on SDK 33, and language and country come from the default locale, such as "en"
            // and "US".
            setProtocolVersion(1)
                    .setPlatform(platform)
                    .setDevice(Build.MANUFACTURER + " " + Build.MODEL)
                    .setTablet(isTablet)
                    .setOsVersion("Android " + Build.VERSION.SDK_INT)
                    .setWifi(wifiEnabled)
                    .setAppVersion(appVersion)
                    .setIsoLanguage(context.getResources().getString(R.string.lang_iso))
                    .setLanguage(Locale.getDefault().getLanguage())
                    .setCountry(Locale.getDefault().getCountry())
                    .setNetworkConnected(wifiOnly);

            return this;
        }

        @Override
        public String toString() {
            // Joins the eleven fields with "|" in declaration order, e.g. "1|And-And|Maker
            // Model|0|Android 33|1|<version>|<iso>|en|US|1"; a "|" inside a value is not escaped.
            return protocolVersion
                    + "|" + platform
                    + "|" + device
                    + "|" + tablet
                    + "|" + osVersion
                    + "|" + wifi
                    + "|" + appVersion
                    + "|" + isoLanguage
                    + "|" + language
                    + "|" + country
                    + "|" + networkConnected;
        }
    }
}
