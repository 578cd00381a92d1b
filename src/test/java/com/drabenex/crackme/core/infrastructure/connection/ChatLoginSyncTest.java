package com.drabenex.crackme.core.infrastructure.connection;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.message.Message2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The host builds the module for a logged-in player: it connects to the chat server over TLS, logs in
 * with the player's token and syncs; what the peer sent meanwhile comes in as a history page, is
 * stored and counts as unread, every message of the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatLoginSyncTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void buildLogsInAndSyncsWhatCameWhileAway() throws Exception {
        chat = StandInChat.start();
        chat.peerSays("while you were away");
        chat.peerSays("still away?");
        chat.peerSays("call me");
        StandInChat.await("the server stores them", () -> chat.server.messageIds("42", "7").size() == 3);

        chat.buildModule(RuntimeEnvironment.getApplication());

        StandInChat.await("the page is fetched and stored", () ->
                ServiceLocator.getMediaRepository().getMessages("42").blockingGet().size() == 3);
        List<Message2> stored = ServiceLocator.getMediaRepository().getMessages("42").blockingGet();
        assertEquals("42", stored.get(0).getSender());
        assertEquals(3, stored.stream().filter(message -> message.getBody().equals("while you were away")
                || message.getBody().equals("still away?") || message.getBody().equals("call me")).count());
        StandInChat.await("the conversation is unread", () ->
                ServiceModule.getConversationStore().findConversation("42").map(c -> c.getUnreadCount()).blockingGet(0) == 3);
    }
}
