/*
 * Six settings, one per media kind (image, video, audio) for each of Wi-Fi and mobile data.
 */
package com.drabenex.crackme.core.config;

public enum AutoDownloadType {
    AUTO_DOWNLOAD_WIFI_IMAGE,
    AUTO_DOWNLOAD_WIFI_VIDEO,
    AUTO_DOWNLOAD_WIFI_AUDIO,
    AUTO_DOWNLOAD_DATA_IMAGE,
    AUTO_DOWNLOAD_DATA_VIDEO,
    AUTO_DOWNLOAD_DATA_AUDIO
}
