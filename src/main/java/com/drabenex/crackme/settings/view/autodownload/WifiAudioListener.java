/*
 * Passes each enabled flag it receives straight to setAutodownloadWifiAudio on the SettingsView
 * captured at creation; the private constructor leaves create as the only way to build one.
 */
package com.drabenex.crackme.settings.view.autodownload;

import com.drabenex.crackme.settings.view.SettingsView;

final class WifiAudioListener implements AutoDownloadFactory.AutoDownloadListener{
    private final SettingsView view;

    private WifiAudioListener(SettingsView view) {
        this.view = view;
    }

    public static AutoDownloadFactory.AutoDownloadListener create(SettingsView view){
        return new WifiAudioListener(view);
    }

    @Override
    public void onValueChanged(boolean enabled) {
        view.setAutodownloadWifiAudio(enabled);
    }
}
