/* Stand-in for AppsFlyer's AppsFlyerConversionListener (the AppsFlyer SDK is not served). */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);
}
