package com.drabenex.crackme.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.adapter.viewholder.TextOutViewHolder;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.chat.view.ChatFragment;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.injection.ServiceModule;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A long press on the user's own text starts the selection, a tap adds the peer's text, and the
 * action mode's delete, once confirmed, removes both from the screen, for good, and from the server;
 * the conversation is announced as updated for the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatDeleteSelectedTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void selectedMessagesAreDeletedAfterTheConfirm() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        Intent intent = new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.chat_list);
        ((EditText) activity.findViewById(R.id.chat_input_bar_text)).setText("delete me");
        activity.findViewById(R.id.button_send).performClick();
        StandInChat.await("it is delivered", () -> chat.server.messageIds("7", StandInChat.PEER).size() == 1);
        ChatFragment screen = (ChatFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChatFragment).findFirst().get();
        String mine = chat.server.messageIds("7", StandInChat.PEER).get(0);
        StandInChat.await("the row takes the server's id", () -> screen.findMessage(mine).isPresent());
        chat.peerSays("and me");
        StandInChat.await("the answer shows", () -> list.getAdapter().getItemCount() == 3);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        String answer = chat.server.messageIds("7", StandInChat.PEER).get(1);
        int own = list.findViewHolderForAdapterPosition(1) instanceof TextOutViewHolder ? 1 : 2;
        list.findViewHolderForAdapterPosition(own).itemView.findViewById(R.id.message_container).performLongClick();
        list.findViewHolderForAdapterPosition(3 - own).itemView.findViewById(R.id.message_container).performClick();
        Field field = ChatFragment.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        ((ActionMode) field.get(screen))
                .getMenu().performIdentifierAction(R.id.action_delete, 0);
        StandInChat.await("the confirm shows", () ->
                activity.getSupportFragmentManager().findFragmentByTag("confirmation_dialog_fragment") != null);
        // A page of older messages, read from the store before the delete, arrives after it.
        Field presenter = ChatFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((ChatPresenter) presenter.get(screen)).loadMoreMessages(screen.findMessage(answer).get());
        for (long end = System.currentTimeMillis() + 5000; Shadows.shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        List<String> updated = new CopyOnWriteArrayList<>();
        Disposable lists = ServiceModule.getConversationEvents().filter(ConversationEvent::isLastMessageUpdate)
                .subscribe(event -> updated.add(event.getConversationId()));
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmation_dialog_fragment"))
                .getDialog().findViewById(R.id.accept_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("only the date separator is left", 1, list.getAdapter().getItemCount());
        StandInChat.await("and the server", () -> chat.server.messageIds("7", StandInChat.PEER).isEmpty());
        StandInChat.await("the lists hear of the conversation", () -> updated.contains(StandInChat.PEER));
        lists.dispose();
    }
}
