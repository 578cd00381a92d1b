/*
 * Passes each enabled flag it receives straight to setAutodownloadDataAudio on the SettingsView
 * captured at creation; the private constructor leaves create as the only way to build one.
 */
package com.drabenex.crackme.settings.view.autodownload;

import com.drabenex.crackme.settings.view.SettingsView;

final class DataAudioListener implements AutoDownloadFactory.AutoDownloadListener{
    private final SettingsView view;

    private DataAudioListener(SettingsView view) {
        this.view = view;
    }

    public static AutoDownloadFactory.AutoDownloadListener create(SettingsView view){
        return new DataAudioListener(view);
    }
    @Override
    public void onValueChanged(boolean enabled) {
        view.setAutodownloadDataAudio(enabled);
    }
}
