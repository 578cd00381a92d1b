package com.drabenex.crackme.chat.adapter.viewholder;

import io.reactivex.functions.Predicate;

/**
 * Ends the playback timer once canAutoPlay accepts a value for this holder.
 */
final class ChatIdPredicate implements Predicate<Long> {

    private final AudioMessageHolder owner;

    private ChatIdPredicate(AudioMessageHolder owner) {
        this.owner = owner;
    }

    public static Predicate<Long> create(AudioMessageHolder owner) {
        return new ChatIdPredicate(owner);
    }

    @Override
    public boolean test(Long chatId) {
        return AudioMessageHolder.isTimerStopped(owner, chatId);
    }
}
