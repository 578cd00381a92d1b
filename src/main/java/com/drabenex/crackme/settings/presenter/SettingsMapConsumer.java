package com.drabenex.crackme.settings.presenter;

import com.drabenex.crackme.core.config.AutoDownloadType;

import io.b.d.f_2;

import java.util.Map;

/**
 * Hands each emitted value to applySettings. The value must be a Map, or the cast throws
 * ClassCastException.
 */
final class SettingsMapConsumer implements f_2 {
    private final SettingsPresenter presenter;

    private SettingsMapConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(SettingsPresenter presenter) {
        return new SettingsMapConsumer(presenter);
    }

    @Override
    public void a(Object o) {
        presenter.applySettings((Map<AutoDownloadType, Boolean>) o);
    }
}
