/*
 * Adapts an RxJava Consumer<Long> to AudioMessageHolder: each value it receives goes to the static
 * onTimerTick, together with the holder and chat id captured when create was called.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import io.reactivex.functions.Consumer;

final class ChatIdConsumer implements Consumer<Long> {

    private final AudioMessageHolder owner;
    private final long chatId;

    private ChatIdConsumer(AudioMessageHolder owner, long chatId) {
        this.owner = owner;
        this.chatId = chatId;
    }

    public static Consumer<Long> create(AudioMessageHolder owner, long chatId) {
        return new ChatIdConsumer(owner, chatId);
    }

    @Override
    public void accept(Long duration) throws Exception {
        AudioMessageHolder.onTimerTick(owner, chatId, duration);
    }
}
