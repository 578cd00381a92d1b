/*
 * RxJava Consumer that routes each emitted AudioViewEvent to ChatPresenter.onAudioViewEvent. It
 * holds only the presenter.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioViewEvent;
import io.reactivex.functions.Consumer;

final class ChatGroupInfoConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatGroupInfoConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatGroupInfoConsumer(presenter);
    }

    @Override
    public void accept(Object audioEvent) {
        // A value of any other type fails the cast with ClassCastException before the presenter
        // runs.
        presenter.onAudioViewEvent((AudioViewEvent) audioEvent);
    }
}
