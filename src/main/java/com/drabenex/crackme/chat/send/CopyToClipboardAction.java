package com.drabenex.crackme.chat.send;

import android.content.ClipData;

import io.b.c_2;
import io.b.e_2;

/**
 * Writes the text to the clipboard when a runs, not when the action is created.
 */
final class CopyToClipboardAction implements e_2 {

    private final MessageCopier copier;
    private final String text;

    private CopyToClipboardAction(MessageCopier copier, String text) {
        this.copier = copier;
        this.text = text;
    }

    public static e_2 create(MessageCopier copier, String text) {
        return new CopyToClipboardAction(copier, text);
    }

    @Override
    public void a(c_2 emitter) throws Exception {
        // The clip replaces whatever was on the primary clipboard; the label only describes the
        // clip.
        ClipData clip = ClipData.newPlainText("clipboard-message", text);
        copier.clipboard.setPrimaryClip(clip);
        emitter.af_();
    }
}
