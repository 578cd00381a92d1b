/*
 * Pushes one stored auto-download value to its screen listener. SettingsPresenter.applySettings
 * streams its map and hands each entry here. The entry's key picks a listener from the presenter's
 * views map, and its Boolean value is passed to that listener.
 */
package com.drabenex.crackme.settings.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.config.AutoDownloadType;
import com.drabenex.crackme.settings.view.autodownload.AutoDownloadFactory;

import java.util.Map;

final class SettingsEntryConsumer implements Consumer {
    private final SettingsPresenter presenter;

    private SettingsEntryConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(SettingsPresenter presenter) {
        return new SettingsEntryConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        // Entries come from Stream.of over the Map<AutoDownloadType, Boolean> in applySettings, so
        // any other object makes this cast throw.
        Map.Entry<AutoDownloadType, Boolean> entry = (Map.Entry<AutoDownloadType, Boolean>) o;
        AutoDownloadFactory.AutoDownloadListener adListener =
                presenter.views.get(entry.getKey());

        adListener.onValueChanged(entry.getValue());
    }
}
