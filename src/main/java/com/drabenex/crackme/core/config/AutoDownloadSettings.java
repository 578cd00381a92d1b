/*
 * Supplies the auto-download repository from the service registry, the all-off defaults that
 * repository is built with, and the name-to-type maps for Wi-Fi and mobile data that
 * AutoDownloadGate uses.
 */
package com.drabenex.crackme.core.config;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

public class AutoDownloadSettings {

    public static AutoDownloadRepository getAutoDownloadSettings() {
        return ServiceRegistry.getOrCreate(AutoDownloadRepository.class, AutoDownloadSettingsSupplier.getInstance());
    }

    /**
     * Each of the six types starts disabled, and a new map is built on each call, so callers may
     * change it.
     */
    static Map<AutoDownloadType, Boolean> createDefaultSettings() {
        Map<AutoDownloadType, Boolean> components = new HashMap<>();
        components.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_IMAGE, false);
        components.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_VIDEO, false);
        components.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_AUDIO, false);
        components.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_IMAGE, false);
        components.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_VIDEO, false);
        components.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_AUDIO, false);
        return components;
    }

    /**
     * Both name maps share the keys "audio", "image" and "video", so one name resolves in either
     * map; here "image" gives AUTO_DOWNLOAD_WIFI_IMAGE. Each call returns a new map.
     */
    public static Map<String,AutoDownloadType> getWifiTypesByName(){
        final Map<String, AutoDownloadType> result = new HashMap<>();
        result.put("audio", AutoDownloadType.AUTO_DOWNLOAD_WIFI_AUDIO);
        result.put("image", AutoDownloadType.AUTO_DOWNLOAD_WIFI_IMAGE);
        result.put("video", AutoDownloadType.AUTO_DOWNLOAD_WIFI_VIDEO);
        return result;
    }

    public static Map<String,AutoDownloadType> getDataTypesByName(){
        final Map<String, AutoDownloadType> result = new HashMap<>();
        result.put("audio", AutoDownloadType.AUTO_DOWNLOAD_DATA_AUDIO);
        result.put("image", AutoDownloadType.AUTO_DOWNLOAD_DATA_IMAGE);
        result.put("video", AutoDownloadType.AUTO_DOWNLOAD_DATA_VIDEO);
        return result;
    }
}
