/*
 * RxJava Consumer that sends each emitted AudioPlayerEvent to ChatPresenter.onAudioPlayerUpdate.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import io.reactivex.functions.Consumer;

final class ChatGroupUpdateConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatGroupUpdateConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatGroupUpdateConsumer(presenter);
    }

    @Override
    public void accept(Object audioEvent) {
        // The input type is the same as in ChatGroupConsumer, so the choice of which consumer is
        // subscribed decides whether onAudioPlayerUpdate or onAudioPlayerEvent handles the event.
        presenter.onAudioPlayerUpdate((AudioPlayerEvent) audioEvent);
    }
}
