package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.audio.AudioViewEvent;
import io.b.d.f_2;

final class ChatGroupInfoConsumer implements f_2 {

    private final ChatPresenter presenter;

    private ChatGroupInfoConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static f_2 create(ChatPresenter presenter) {
        return new ChatGroupInfoConsumer(presenter);
    }

    @Override
    public void a(Object audioEvent) {
        // Takes AudioViewEvent, not AudioPlayerEvent; feeding it player events throws
        // ClassCastException at this cast.
        presenter.onAudioViewEvent((AudioViewEvent) audioEvent);
    }
}
