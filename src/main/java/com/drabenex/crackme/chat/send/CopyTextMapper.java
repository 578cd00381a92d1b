/*
 * The Function used by MessageCopier.copyMessages in flatMapCompletable: it casts the joined text
 * to String and turns it into the Completable returned by copyText.
 */
package com.drabenex.crackme.chat.send;

import io.reactivex.functions.Function;

final class CopyTextMapper implements Function {

    private final MessageCopier copier;

    private CopyTextMapper(MessageCopier copier) {
        this.copier = copier;
    }

    public static Function create(MessageCopier copier) {
        return new CopyTextMapper(copier);
    }

    @Override
    public Object apply(Object text) {
        return copier.copyText((String) text);
    }
}
