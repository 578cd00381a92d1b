package com.drabenex.crackme.core.config;

import io.b.u;

import java.util.Map;

/**
 * Read and write access to the per-type auto-download switches.
 */
public interface AutoDownloadRepository {

    u<Map<AutoDownloadType, Boolean>> observeAutoDownloads();

    u<Boolean> observeAutoDownload(AutoDownloadType autoDownloadType);

    io.b.b_2 setAutoDownload(AutoDownloadType autoDownloadType, boolean enabled);
}
