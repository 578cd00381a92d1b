/*
 * Saves the Wi-Fi image checkbox through the fragment's presenter whenever the user clicks it.
 */
package com.drabenex.crackme.settings.view;

import android.view.View;

import com.drabenex.crackme.core.config.AutoDownloadType;

final class WifiImageClickListener implements View.OnClickListener {
    private final CrackSettingsFragment fragment;

    private WifiImageClickListener(CrackSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CrackSettingsFragment fragment) {
        return new WifiImageClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The box toggles before this runs, so isChecked gives the value just chosen; tapping an
        // unchecked box stores true.
        fragment.presenter.setSetting(AutoDownloadType.AUTO_DOWNLOAD_WIFI_IMAGE, fragment.autoDownloadWifiImage.isChecked());
    }
}
