package com.drabenex.crackme.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.injection.ServiceModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

/**
 * The conversation list shows a conversation the peer started, below the search field, with the
 * peer's name and a badge with the number of unread messages; a search that matches no name shows
 * the no-match view, clearing it shows the conversation again. Tapping the row opens the chat, with
 * the unread separator before the first unread message, and a long press gives the options; once
 * the chat is read the row stays without an unread count, new texts give it their count again (the
 * chat opened from a notification marks the newest one unread), and a deleted
 * conversation's row goes. Turned, the list shows a new text without a crash, and a
 * delete confirmation left open while turning is answered without a crash.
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
        ActivityController<ConversationsActivity> screen = Robolectric.buildActivity(ConversationsActivity.class).setup();
        ConversationsActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.conversations_list);

        chat.peerSays("are you there?");
        chat.peerSays("hello?");

        StandInChat.await("the row shows two unread", () -> list.getChildCount() == 1
                && "2".equals(text(list.getChildAt(0), R.id.messages_unread)));
        assertEquals("Peer", text(list.getChildAt(0), R.id.conversation_title));
        int[] row = new int[2];
        int[] search = new int[2];
        list.getChildAt(0).getLocationOnScreen(row);
        activity.findViewById(R.id.conversation_search_field).getLocationOnScreen(search);
        assertTrue("the first row is below the search field",
                row[1] >= search[1] + activity.findViewById(R.id.conversation_search_field).getHeight());
        View badge = list.getChildAt(0).findViewById(R.id.messages_unread);
        assertTrue("the unread badge shows", badge.isShown() && badge.getWidth() > 0 && badge.getHeight() > 0);

        ((EditText) activity.findViewById(R.id.conversation_search_field)).setText("nobody");
        StandInChat.await("no match", () -> activity.findViewById(R.id.conversations_no_matches).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.clear_filter_button).performClick();
        StandInChat.await("shown again", () -> list.getChildCount() == 1
                && activity.findViewById(R.id.conversations_no_matches).getVisibility() != View.VISIBLE);

        list.getChildAt(0).performLongClick();
        assertNotNull("a long press gives the options", ShadowPopupMenu.getLatestPopupMenu());
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("a tap opens the chat", ChatActivity.class.getName(), open.getComponent().getClassName());
        screen.pause().stop();
        ActivityController<ChatActivity> chatScreen = Robolectric.buildActivity(ChatActivity.class, open).setup();
        RecyclerView messages = chatScreen.get().findViewById(R.id.chat_list);
        StandInChat.await("the unread separator stands before the first unread message", () -> messages.getChildCount() == 4
                && "2 unread messages".equals(text(messages.getChildAt(1), R.id.chat_message_text))
                && "are you there?".equals(text(messages.getChildAt(2), R.id.chat_message_text)));
        StandInChat.await("the peer is told it was read", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:ack") != null));
        chatScreen.pause().stop().destroy();
        screen.restart().resume();
        StandInChat.await("the read row stays, without a count", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.messages_unread).getVisibility() == View.GONE);
        chat.peerSays("still there?");
        chat.peerSays("answer me");
        StandInChat.await("the open list's row shows the stored count", () -> ServiceModule.getConversationStore()
                .findConversation(StandInChat.PEER).map(c -> c.getUnreadCount()).blockingGet(-1) == 2
                && list.getChildAt(0).findViewById(R.id.messages_unread).isShown()
                && "2".equals(text(list.getChildAt(0), R.id.messages_unread)));
        screen.pause().stop();
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        ActivityController<ChatActivity> notified = Robolectric.buildActivity(ChatActivity.class, new ChatActivity.Builder(activity)
                .setContact(peer).setFrom("notification").enableForceUnreadSeparator().build()).setup();
        RecyclerView notifiedMessages = notified.get().findViewById(R.id.chat_list);
        StandInChat.await("opened from a notification, the separator counts the newest text as unread, not none", () ->
                notifiedMessages.getChildCount() > 2 && "answer me".equals(text(notifiedMessages.getChildAt(
                notifiedMessages.getChildCount() - 1), R.id.chat_message_text)) && "1 unread message".equals(text(
                notifiedMessages.getChildAt(notifiedMessages.getChildCount() - 2), R.id.chat_message_text)));
        notified.pause().stop().destroy();
        screen.restart().resume();

        list.getChildAt(0).performLongClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(5));
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmation_dialog_fragment"))
                .getDialog().findViewById(R.id.accept_button).performClick();
        StandInChat.await("the deleted conversation's row goes", () -> list.getAdapter().getItemCount() == 0
                && chat.server.messageIds("7", StandInChat.PEER).isEmpty());

        List<Throwable> crashes = StandInChat.turn(screen);
        // this host adds a list on every create, so the turned screen's own list is the last one
        List<Fragment> lists = screen.get().getSupportFragmentManager().getFragments();
        RecyclerView turnedList = lists.get(lists.size() - 1).getView().findViewById(R.id.conversations_list);
        chat.peerSays("back?");
        StandInChat.await("the turned list shows the new text's row", () -> turnedList.getChildCount() == 1);
        assertTrue("the list of the turned-away screen stopped with it: " + crashes, crashes.isEmpty());

        turnedList.getChildAt(0).performLongClick();
        PopupMenu turnedOptions = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(turnedOptions).getOnMenuItemClickListener().onMenuItemClick(turnedOptions.getMenu().findItem(5));
        shadowOf(Looper.getMainLooper()).idle();
        StandInChat.turn(screen);
        ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("confirmation_dialog_fragment"))
                .getDialog().findViewById(R.id.accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the confirmation left open while turning closes",
                screen.get().getSupportFragmentManager().findFragmentByTag("confirmation_dialog_fragment"));
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }
}
