package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import io.b.d.f_2;

final class ChatGroupConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatGroupConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatGroupConsumer(presenter);
    }

    @Override
    public void a(Object audioEvent) {
        // Sends player events to onAudioPlayerEvent; ChatGroupUpdateConsumer sends the same event
        // type to onAudioPlayerUpdate instead.
        presenter.onAudioPlayerEvent((AudioPlayerEvent) audioEvent);
    }
}
