/*
 * Consumer that ChatAdapter.updateFromUser builds for each event. It applies the AudioPlayerEvent
 * to the ChatMessage's first attachment and then refreshes that message's row at its position in
 * the adapter's sorted list.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;

final class ItemUserUpdater implements Consumer {

    private final AudioPlayerEvent user;
    private final ChatAdapter adapter;

    private ItemUserUpdater(ChatAdapter adapter, AudioPlayerEvent user) {
        this.adapter = adapter;
        this.user = user;
    }

    public static Consumer create(ChatAdapter adapter, AudioPlayerEvent user) {
        return new ItemUserUpdater(adapter, user);
    }

    @Override
    public void accept(Object t) {
        ChatMessage chatMessage = (ChatMessage) t;
        // The position is looked up before the event is applied, and the same index is then used
        // for the refresh.
        int index = adapter.items.findIndex(chatMessage);

        // Only the first attachment receives the event; any later attachments are left unchanged.
        chatMessage.getFirstAttachment().applyPlayerEvent(user);
        adapter.notifyItemChanged(index);
    }

}
