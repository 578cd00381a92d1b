/*
 * Saves the mobile-data video checkbox through the fragment's presenter whenever the user clicks
 * it.
 */
package com.drabenex.crackme.settings.view;

import android.view.View;

import com.drabenex.crackme.core.config.AutoDownloadType;

final class DataVideoClickListener implements View.OnClickListener {
    private final CrackSettingsFragment fragment;

    private DataVideoClickListener(CrackSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CrackSettingsFragment fragment) {
        return new DataVideoClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The value read is the box's state after the click toggled it; for example, tapping an
        // unchecked box stores true.
        fragment.presenter.setSetting(AutoDownloadType.AUTO_DOWNLOAD_DATA_VIDEO, fragment.autodownloadDataVideo.isChecked());
    }
}
