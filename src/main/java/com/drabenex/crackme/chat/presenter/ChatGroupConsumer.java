/*
 * RxJava Consumer that routes each emitted audio player event to ChatPresenter.onAudioPlayerEvent.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import io.reactivex.functions.Consumer;

final class ChatGroupConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatGroupConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatGroupConsumer(presenter);
    }

    @Override
    public void accept(Object audioEvent) {
        // The input must be an AudioPlayerEvent. ChatGroupUpdateConsumer takes the same type but
        // calls onAudioPlayerUpdate.
        presenter.onAudioPlayerEvent((AudioPlayerEvent) audioEvent);
    }
}
