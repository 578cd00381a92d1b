/*
 * Per-message listener that turns byte counts from a transfer into percentage update events on the
 * reporter's subject. ProgressReporter.createListener makes one for each transfer.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioProgressListener;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

final class ProgressListener implements AudioProgressListener {
    private final ProgressReporter reporter;
    private final Message2 media;

    private ProgressListener(ProgressReporter reporter, Message2 media) {
        this.reporter = reporter;
        this.media = media;
    }

    public static AudioProgressListener create(ProgressReporter reporter, Message2 media) {
        return new ProgressListener(reporter, media);
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // Each callback publishes one event, so events arrive as often as the transfer reports.
        // For example, 512 of 2048 bytes publishes 25.
        reporter.progressSubject.onNext(MessageEvent.mediaUpdate(media, reporter.toPercent(currentBytes, totalBytes)));
    }
}
