package com.drabenex.crackme.settings.presenter;

import com.c.a.g_2;
import com.drabenex.crackme.core.config.AutoDownloadRepository;
import com.drabenex.crackme.core.config.AutoDownloadType;
import com.drabenex.crackme.settings.view.autodownload.AutoDownloadFactory;

import java.util.Map;

/**
 * Connects the auto-download repository to one listener per AutoDownloadType. The views map needs
 * an entry for every type the repository emits.
 */
public class SettingsPresenter {
    private final AutoDownloadRepository settings;
    final Map<AutoDownloadType, AutoDownloadFactory.AutoDownloadListener> views;
    private final io.b.b.a_2 disposables = new io.b.b.a_2();

    public SettingsPresenter(AutoDownloadRepository settings, Map<AutoDownloadType, AutoDownloadFactory.AutoDownloadListener> views) {
        this.settings = settings;
        this.views = views;
    }

    /**
     * Called from onResume and paired with unsubscribe in onPause, so settings are loaded again
     * each time the screen returns to the front.
     */
    public void load(){
        disposables.a(
                settings.observeAutoDownloads()
                    .b(io.b.i.a_2.b())
                    .a(io.b.a.b.a_2.a())
                    .e(SettingsMapConsumer.create(this))
        );
    }

    /**
     * Runs for each map that load emits. Every entry is passed to SettingsEntryConsumer.
     */
    final void applySettings(Map<AutoDownloadType, Boolean> map) {
        g_2.a(map)
                .a(SettingsEntryConsumer.create(this));
    }

    public void unsubscribe(){
        disposables.a();
    }

    /**
     * Writes one setting. The result goes into the same disposables that unsubscribe acts on.
     */
    public void setSetting(AutoDownloadType autoDownloadType, boolean checked) {
        disposables.a(
                settings.setAutoDownload(autoDownloadType, checked)
                    .a(io.b.i.a_2.b())
                    .b()
        );
    }
}
