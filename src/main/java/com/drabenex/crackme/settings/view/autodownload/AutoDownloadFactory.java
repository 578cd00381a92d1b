/*
 * Builds a SettingsPresenter from the object returned by
 * AutoDownloadSettings.getAutoDownloadSettings() and a map holding one listener for each of six
 * AutoDownloadType values, each forwarding a boolean to its own SettingsView setter.
 */
package com.drabenex.crackme.settings.view.autodownload;

import com.drabenex.crackme.core.config.AutoDownloadSettings;
import com.drabenex.crackme.core.config.AutoDownloadType;
import com.drabenex.crackme.settings.presenter.SettingsPresenter;
import com.drabenex.crackme.settings.view.SettingsView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoDownloadFactory {

    public static SettingsPresenter create(SettingsView view) {
        return new SettingsPresenter(AutoDownloadSettings.getAutoDownloadSettings(), buildListeners(view));
    }

    /**
     * Every listener keeps the same view, so all changes land on one SettingsView.
     * ConcurrentHashMap rejects null keys and values.
     */
    private static Map<AutoDownloadType, AutoDownloadListener> buildListeners(SettingsView view) {
        Map<AutoDownloadType, AutoDownloadListener> listeners = new ConcurrentHashMap<>();
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_IMAGE, WifiImageListener.create(view));
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_VIDEO, WifiVideoListener.create(view));
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_WIFI_AUDIO, WifiAudioListener.create(view));
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_IMAGE, DataImageListener.create(view));
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_VIDEO, DataVideoListener.create(view));
        listeners.put(AutoDownloadType.AUTO_DOWNLOAD_DATA_AUDIO, DataAudioListener.create(view));
        return listeners;
    }

    /**
     * Receives the new enabled flag for one auto-download type.
     */
    public interface AutoDownloadListener{
        void onValueChanged(boolean enabled);
    }
}
