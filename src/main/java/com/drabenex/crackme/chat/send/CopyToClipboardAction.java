/*
 * The Completable body built by MessageCopier.copyText: each subscription puts the text on the
 * copier's clipboard as a plain-text clip labelled "clipboard-message", then completes.
 */
package com.drabenex.crackme.chat.send;

import android.content.ClipData;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class CopyToClipboardAction implements CompletableOnSubscribe {

    private final MessageCopier copier;
    private final String text;

    private CopyToClipboardAction(MessageCopier copier, String text) {
        this.copier = copier;
        this.text = text;
    }

    public static CompletableOnSubscribe create(MessageCopier copier, String text) {
        return new CopyToClipboardAction(copier, text);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        ClipData clip = ClipData.newPlainText("clipboard-message", text);
        copier.clipboard.setPrimaryClip(clip);
        // Completion is signalled only after setPrimaryClip returns. An exception thrown there
        // reaches the subscriber as an error through Completable.create instead.
        emitter.onComplete();
    }
}
