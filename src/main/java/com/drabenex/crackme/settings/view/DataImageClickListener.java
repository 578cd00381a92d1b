/*
 * Saves the mobile-data image checkbox through the fragment's presenter whenever the user clicks
 * it.
 */
package com.drabenex.crackme.settings.view;

import android.view.View;

import com.drabenex.crackme.core.config.AutoDownloadType;

final class DataImageClickListener implements View.OnClickListener {
    private final CrackSettingsFragment fragment;

    private DataImageClickListener(CrackSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CrackSettingsFragment fragment) {
        return new DataImageClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box, so isChecked is the new state to store; tapping a
        // checked box sends false.
        fragment.presenter.setSetting(AutoDownloadType.AUTO_DOWNLOAD_DATA_IMAGE, fragment.autodownloadDataImage.isChecked());
    }
}
