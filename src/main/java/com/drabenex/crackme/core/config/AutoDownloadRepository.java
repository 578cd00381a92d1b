/*
 * Stores the on/off setting for each AutoDownloadType, read as RxJava Singles and written as a
 * Completable.
 */
package com.drabenex.crackme.core.config;

import io.reactivex.Single;

import java.util.Map;

public interface AutoDownloadRepository {

    Single<Map<AutoDownloadType, Boolean>> observeAutoDownloads();

    Single<Boolean> observeAutoDownload(AutoDownloadType autoDownloadType);

    io.reactivex.Completable setAutoDownload(AutoDownloadType autoDownloadType, boolean enabled);
}
