/*
 * Decides, as an RxJava Single, whether auto-download is allowed for a media type name such as
 * "image". It returns false at once when the injected checker reports no connection. Otherwise it
 * picks the Wi-Fi or the mobile-data map, resolves the name to an AutoDownloadType and hands that
 * type to the repository for the stored answer.
 */
package com.drabenex.crackme.core.autodownload;

import com.drabenex.crackme.core.config.AutoDownloadRepository;
import com.drabenex.crackme.core.config.AutoDownloadType;
import com.drabenex.crackme.core.config.ConnectivityChecker;

import io.reactivex.Single;

import java.util.Map;

public class AutoDownloadGate {

    private final Map<String, AutoDownloadType> wifiSettings;
    private final Map<String, AutoDownloadType> dataSettings;
    private final AutoDownloadRepository settingsRepository;
    private ConnectivityChecker connectivityChecker;


    public AutoDownloadGate(Map<String, AutoDownloadType> wifiSettings,
            Map<String, AutoDownloadType> dataSettings,
            AutoDownloadRepository settingsRepository,
            ConnectivityChecker connectivityChecker) {
        this.wifiSettings = wifiSettings;
        this.dataSettings = dataSettings;
        this.settingsRepository = settingsRepository;
        this.connectivityChecker = connectivityChecker;
    }


    public Single<Boolean> observeAutoDownloadAllowed(String typeName) {
        if(!connectivityChecker.isConnected()) {
            return Single.just(false);
        }

        // The setting to check depends on the current connection type
        AutoDownloadType downloadType;
        // Example: "video" on Wi-Fi gives AUTO_DOWNLOAD_WIFI_VIDEO, and on data it gives
        // AUTO_DOWNLOAD_DATA_VIDEO. A name absent from the chosen map gives null, which is passed
        // on unchanged.
        if(com.drabenex.crackme.core.infrastructure.network.ConnectivityChecker.isWifiConnected()) {
            downloadType = wifiSettings.get(typeName);
        }else {
            downloadType = dataSettings.get(typeName);
        }

        return settingsRepository.observeAutoDownload(downloadType);
    }
}
