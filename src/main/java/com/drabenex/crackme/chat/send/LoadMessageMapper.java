/*
 * For each ChatMessage in MessageCopier.multiMessageText, calls the copier's LoginUseCase login
 * with the message's user id and returns the result as an Observable. FormatMessageCombiner then
 * combines whatever that emits with the message.
 */
package com.drabenex.crackme.chat.send;

import com.drabenex.crackme.chat.model.ChatMessage;

import io.reactivex.functions.Function;

final class LoadMessageMapper implements Function {

    private final MessageCopier copier;

    private LoadMessageMapper(MessageCopier copier) {
        this.copier = copier;
    }

    public static Function create(MessageCopier copier) {
        return new LoadMessageMapper(copier);
    }

    @Override
    public Object apply(Object chatMessage) throws Exception {
        return copier.repository.login(((ChatMessage) chatMessage).getUserId()).toObservable();
    }
}
