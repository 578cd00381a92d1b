/*
 * Predicate that matches a ChatItem whose id equals the message id carried by an AudioPlayerEvent.
 * ChatAdapter.updateFromUser uses it to find the row that an audio event belongs to.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Predicate;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;

final class ItemOwnerFilter implements Predicate {

    private final AudioPlayerEvent user;

    private ItemOwnerFilter(AudioPlayerEvent user) {
        this.user = user;
    }

    public static Predicate create(AudioPlayerEvent user) {
        return new ItemOwnerFilter(user);
    }

    @Override
    public boolean test(Object t) {
        return ((ChatItem) t).getItemId().equals(user.getMessageId());
    }
}
