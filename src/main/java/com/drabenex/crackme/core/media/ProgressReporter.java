/*
 * Holds the subject that transfer progress is published on, and creates per-message listeners that
 * report into it.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioProgressListener;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

public class ProgressReporter {
    final io.reactivex.subjects.PublishSubject<MessageEvent> progressSubject;

    public ProgressReporter(io.reactivex.subjects.PublishSubject<MessageEvent> progressSubject) {
        this.progressSubject = progressSubject;
    }

    AudioProgressListener createListener(Message2 message) {
        return ProgressListener.create(this, message);
    }

    final int toPercent(long currentBytes, long totalBytes) {
        // The percentage is rounded down, and a zero total gives 0 instead of dividing by zero.
        // For example, 1023 of 1024 gives 99. Multiplying first keeps precision; the long product
        // overflows only beyond about 9.2e16 bytes.
        return totalBytes == 0 ? 0 : (int) ((currentBytes * 100) / totalBytes);
    }
}
