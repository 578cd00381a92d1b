/*
 * Passes each enabled flag it receives straight to setAutoDownloadWifiImage on the SettingsView
 * captured at creation; the private constructor leaves create as the only way to build one.
 */
package com.drabenex.crackme.settings.view.autodownload;

import com.drabenex.crackme.settings.view.SettingsView;

final class WifiImageListener implements AutoDownloadFactory.AutoDownloadListener{

    private final SettingsView view;

    private WifiImageListener(SettingsView view) {
        this.view = view;
    }

    public static AutoDownloadFactory.AutoDownloadListener create(SettingsView view){
        return new WifiImageListener(view);
    }

    @Override
    public void onValueChanged(boolean enabled) {
        view.setAutoDownloadWifiImage(enabled);
    }
}
