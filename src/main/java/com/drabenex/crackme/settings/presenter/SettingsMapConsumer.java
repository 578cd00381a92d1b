/*
 * Receives each settings map emitted by the repository subscription in SettingsPresenter.load,
 * already on the main thread, and forwards it to applySettings.
 */
package com.drabenex.crackme.settings.presenter;

import com.drabenex.crackme.core.config.AutoDownloadType;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class SettingsMapConsumer implements Consumer {
    private final SettingsPresenter presenter;

    private SettingsMapConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(SettingsPresenter presenter) {
        return new SettingsMapConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the observable emits Map<AutoDownloadType, Boolean>.
        presenter.applySettings((Map<AutoDownloadType, Boolean>) o);
    }
}
