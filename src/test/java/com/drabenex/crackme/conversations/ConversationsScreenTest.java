package com.drabenex.crackme.conversations;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The conversation list shows a conversation the peer started, with the peer's name and the number
 * of unread messages; a search that matches no name shows the no-match view, clearing it shows the
 * conversation again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationsScreenTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void listsTheConversationWithItsUnreadCountAndSearchesIt() throws Exception {
        chat = StandInChat.start();
        chat.buildModule(RuntimeEnvironment.getApplication());
        ConversationsActivity activity = Robolectric.buildActivity(ConversationsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.conversations_list);

        chat.peerSays("are you there?");
        chat.peerSays("hello?");

        StandInChat.await("the row shows two unread", () -> list.getChildCount() == 1
                && "2".equals(text(list.getChildAt(0), R.id.messages_unread)));
        assertEquals("Peer", text(list.getChildAt(0), R.id.conversation_title));

        ((EditText) activity.findViewById(R.id.conversation_search_field)).setText("nobody");
        StandInChat.await("no match", () -> activity.findViewById(R.id.conversations_no_matches).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.clear_filter_button).performClick();
        StandInChat.await("shown again", () -> list.getChildCount() == 1
                && activity.findViewById(R.id.conversations_no_matches).getVisibility() != View.VISIBLE);
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }
}
