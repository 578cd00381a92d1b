package com.drabenex.crackme.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.chat.view.ChatFragment;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;
import com.drabenex.crackme.core.injection.ServiceModule;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen opened for a contact sends what the user types to the peer, shows the peer's
 * answer and, being open, tells the peer it was read; the toolbar shows when the peer is typing, and
 * the answer goes when it is deleted on another of the user's devices. Turned, the screen goes on
 * without its former self, the photo-or-video choice left open goes on to the camera, and each
 * reply that comes while it is at the bottom comes into view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatScreenTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void typedTextIsSentAndTheAnswerShowsAndIsRead() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        Intent intent = new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build();
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.chat_list);

        ((EditText) activity.findViewById(R.id.chat_input_bar_text)).setText("hello from the screen");
        activity.findViewById(R.id.button_send).performClick();

        StandInChat.await("the peer gets it", () -> chat.peerReceived.stream()
                .anyMatch(message -> "hello from the screen".equals(message.getBody())));
        StandInChat.await("it shows", () -> list.getAdapter().getItemCount() == 2);

        chat.peerSays("seen it");
        StandInChat.await("the answer shows", () -> list.getAdapter().getItemCount() == 3);
        StandInChat.await("the peer is told it was read", () -> chat.peerReceived.stream()
                .map(message -> (AckExtensionElement) message.getExtension("com:drabenex:ack"))
                .anyMatch(ack -> ack != null && !ack.getReadReceipts().isEmpty()));

        StandInChat.await("the conversation is kept, with nothing unread", () ->
                ServiceModule.getConversationStore().findConversation(StandInChat.PEER).map(c -> c.getUnreadCount()).blockingGet(-1) == 0);
        Message typing = new Message("7@" + chat.server.host(), Message.Type.chat);
        typing.addExtension(new ChatStateExtension(ChatState.composing));
        chat.peer().sendStanza(typing);
        StandInChat.await("the toolbar shows the peer typing", () ->
                activity.findViewById(R.id.chat_header_subtitle_typing).getVisibility() == View.VISIBLE);

        chat.server.deleteOnOtherDevice("7", StandInChat.PEER, chat.server.messageIds("7", StandInChat.PEER).get(1));
        StandInChat.await("the answer, deleted on another device, goes", () -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.camera_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Throwable> crashes = StandInChat.turn(screen);
        RecyclerView turnedList = screen.get().findViewById(R.id.chat_list);
        StandInChat.await("the turned screen shows the chat", () -> turnedList.getAdapter().getItemCount() == 2);
        ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("AttachmentDialogFragment"))
                .getDialog().findViewById(R.id.btnCamera).performClick();
        assertNotNull("the choice left open while turning goes on to the camera", field(field(screen.get()
                .getSupportFragmentManager().findFragmentByTag("ChatFragment"), ChatFragment.class, "presenter"),
                ChatPresenter.class, "captureUri"));
        for (int reply = 1; reply <= 9; reply++) {
            int shown = turnedList.getAdapter().getItemCount();
            chat.peerSays("reply " + reply);
            StandInChat.await("the reply comes into view at the bottom", () -> turnedList.getAdapter().getItemCount() == shown + 1
                    && ((LinearLayoutManager) turnedList.getLayoutManager()).findLastCompletelyVisibleItemPosition() == shown);
        }
        assertEquals("the screen before turning is gone with its presenter", new ArrayList<>(), crashes);
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
