/*
 * Saves the Wi-Fi audio checkbox through the fragment's presenter whenever the user clicks it.
 */
package com.drabenex.crackme.settings.view;

import android.view.View;

import com.drabenex.crackme.core.config.AutoDownloadType;

final class WifiAudioClickListener implements View.OnClickListener {
    private final CrackSettingsFragment fragment;

    private WifiAudioClickListener(CrackSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CrackSettingsFragment fragment) {
        return new WifiAudioClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box, so isChecked is the new state; a box that was on
        // and is tapped sends false.
        fragment.presenter.setSetting(AutoDownloadType.AUTO_DOWNLOAD_WIFI_AUDIO, fragment.autodownloadWifiAudio.isChecked());
    }
}
