/*
 * Connects the auto-download repository to per-type screen listeners. load subscribes to the
 * repository's settings stream off the main thread and delivers each map on the main thread.
 * Through SettingsMapConsumer and SettingsEntryConsumer, it then calls the listener registered for
 * each type. setSetting writes one changed value. Both kinds of subscription go into one
 * CompositeDisposable, so unsubscribe ends reads and any unfinished writes together.
 */
package com.drabenex.crackme.settings.presenter;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.drabenex.crackme.core.config.AutoDownloadRepository;
import com.drabenex.crackme.core.config.AutoDownloadType;
import com.drabenex.crackme.settings.view.autodownload.AutoDownloadFactory;

import java.util.Map;

public class SettingsPresenter {
    private final AutoDownloadRepository settings;
    /**
     * Package-visible so SettingsEntryConsumer can look up the listener for a type.
     */
    final Map<AutoDownloadType, AutoDownloadFactory.AutoDownloadListener> views;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingsPresenter(AutoDownloadRepository settings, Map<AutoDownloadType, AutoDownloadFactory.AutoDownloadListener> views) {
        this.settings = settings;
        this.views = views;
    }

    public void load(){
        disposables.add(
                settings.observeAutoDownloads()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SettingsMapConsumer.create(this))
        );
    }

    final void applySettings(Map<AutoDownloadType, Boolean> map) {
        Stream.of(map)
                .forEach(SettingsEntryConsumer.create(this));
    }

    public void unsubscribe(){
        // clear, unlike dispose, leaves the container usable, so load can add a fresh subscription
        // on the next resume.
        disposables.clear();
    }

    public void setSetting(AutoDownloadType autoDownloadType, boolean checked) {
        disposables.add(
                settings.setAutoDownload(autoDownloadType, checked)
                    .observeOn(Schedulers.io())
                    .subscribe()
        );
    }
}
