package com.drabenex.pictionary.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.conversations.model.ConversationSummary;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.GameServer;

/**
 * The game's options in a conversation's menu (follow, unfollow, block, unblock), as the
 * application hands them to the chat module: each shows by the contact's state, and a chosen one
 * changes the contact and reaches the game server for the signed-in player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMenuTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private GameServer server;
    private long me;

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class,
                BirthdateStore.class);
        server = GameServer.start();
        DataSourceFactory.getInstance(context).setBaseUrl(server.baseUrl());
        me = LoginSessionProvider.getInstance(context).createAccount("ana@127.0.0.1", "secret").getId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followingAndBlockingAContactShowTheOppositeOptionAndReachTheServer() throws InterruptedException {
        ConversationMenu menu = new ChatMenuProvider(context).create(new ConversationMenu.ConversationMenuBuilder(context, null, null));
        MessageMedia opponent = ConversationSummary.create("conversation-1", new Contact(String.valueOf(GameServer.OPPONENT_ID),
                "opponent", "opponent", null, null, 0, false, false, true, false));
        Menu options = new PopupMenu(context, new View(context)).getMenu();

        menu.showMessageOptions(options, opponent);
        assertTrue(options.findItem(1).isVisible());
        assertFalse(options.findItem(2).isVisible());
        assertTrue(options.findItem(3).isVisible());
        assertFalse(options.findItem(4).isVisible());

        choose(menu.findConversation(1).get(), opponent);
        choose(menu.findConversation(3).get(), opponent);
        awaitRequest("POST users/" + me + "/followees/" + GameServer.OPPONENT_ID);
        awaitRequest("POST users/" + me + "/blocked/" + GameServer.OPPONENT_ID);

        menu.hideMessageOptions(options);
        menu.showMessageOptions(options, opponent);
        assertFalse(options.findItem(1).isVisible());
        assertTrue(options.findItem(2).isVisible());
        assertFalse(options.findItem(3).isVisible());
        assertTrue(options.findItem(4).isVisible());
    }

    /** What the conversation screen does with a chosen option once it is confirmed. */
    private static void choose(ChatMenu option, MessageMedia media) {
        option.getResultFunction().apply(null, media, new Bundle());
        option.getConfirmHandler().handle(null, media, new Bundle());
    }

    /** The options call the server in the background. */
    private void awaitRequest(String request) throws InterruptedException {
        for (int i = 0; i < 1000 && !server.requests().contains(request); i++) {
            Thread.sleep(50);
        }
        assertTrue(server.requests().toString(), server.requests().contains(request));
    }
}
