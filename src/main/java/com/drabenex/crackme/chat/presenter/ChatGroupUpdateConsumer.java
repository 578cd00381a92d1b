package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import io.b.d.f_2;

final class ChatGroupUpdateConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatGroupUpdateConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatGroupUpdateConsumer(presenter);
    }

    @Override
    public void a(Object audioEvent) {
        // Same AudioPlayerEvent type as ChatGroupConsumer, but routed to onAudioPlayerUpdate;
        // swapping the two changes which handler runs.
        presenter.onAudioPlayerUpdate((AudioPlayerEvent) audioEvent);
    }
}
