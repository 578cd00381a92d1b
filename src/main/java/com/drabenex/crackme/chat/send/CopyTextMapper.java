package com.drabenex.crackme.chat.send;

import io.b.d.g_2;

/**
 * Turns the finished text into the clipboard copy step.
 */
final class CopyTextMapper implements g_2 {

    private final MessageCopier copier;

    private CopyTextMapper(MessageCopier copier) {
        this.copier = copier;
    }

    public static g_2 create(MessageCopier copier) {
        return new CopyTextMapper(copier);
    }

    @Override
    public Object apply(Object text) {
        return copier.copyText((String) text);
    }
}
