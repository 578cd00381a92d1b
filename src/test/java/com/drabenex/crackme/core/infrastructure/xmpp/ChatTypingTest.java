package com.drabenex.crackme.core.infrastructure.xmpp;

import android.app.Application;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.chatstate.ChatStateUpdate;
import com.drabenex.crackme.core.injection.ServiceModule;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

/** The user's typing reaches the peer, and the peer's typing shows for its conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatTypingTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void typingGoesBothWays() throws Exception {
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(RuntimeEnvironment.getApplication());
        TestObserver<ChatStateUpdate> states = ServiceLocator.getChatStateUpdates().test();

        ServiceModule.getChatStateSender().onChatStateChanged(ChatState.composing, StandInChat.PEER);
        StandInChat.await("the peer sees the user typing", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension(ChatStateExtension.NAMESPACE) != null
                        && "composing".equals(message.getExtension(ChatStateExtension.NAMESPACE).getElementName())));

        Message typing = new Message("7@" + chat.server.host(), Message.Type.chat);
        typing.addExtension(new ChatStateExtension(ChatState.composing));
        chat.peer().sendStanza(typing);
        StandInChat.await("the user sees the peer typing", () -> states.values().stream()
                .anyMatch(state -> StandInChat.PEER.equals(state.getFrom()) && state.isComposing()));
    }
}
