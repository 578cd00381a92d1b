/*
 * Setters for the six auto-download checkboxes (Wi-Fi or mobile data, for image, video and audio);
 * CrackSettingsFragment implements each by checking or unchecking the matching box.
 */
package com.drabenex.crackme.settings.view;

public interface SettingsView {
    void setAutoDownloadWifiImage(boolean checked);

    void setAutodownloadWifiVideo(boolean checked);

    void setAutodownloadWifiAudio(boolean checked);

    void setAutodownloadDataImage(boolean checked);

    void setAutodownloadDataVideo(boolean checked);

    void setAutodownloadDataAudio(boolean checked);
}
