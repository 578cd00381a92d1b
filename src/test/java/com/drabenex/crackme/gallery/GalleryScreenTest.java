package com.drabenex.crackme.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/**
 * A tap on a received picture of the chat (its bubble gives it room) opens the gallery of the
 * conversation's pictures, the one sent and the one received, at the tapped one, and a swipe goes to
 * the other; each page shows its picture, and the bar's Share offers it to other apps through the
 * app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryScreenTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void tappedPictureOpensTheGalleryOfTheConversation() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        StandInChat.sendPicture(context);
        StandInChat.await("the peer gets the picture", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:image") != null));
        Message back = new Message("7@" + chat.server.host(), Message.Type.chat);
        back.addExtension(chat.peerReceived.stream().filter(message -> message.getExtension("com:drabenex:image") != null)
                .findFirst().get().getExtension("com:drabenex:image"));
        chat.peer().sendStanza(back);

        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build()).setup().get();
        RecyclerView list = activity.findViewById(R.id.chat_list);
        StandInChat.await("both pictures arrive and the chat shows the newest", () -> list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(2) != null);
        // A picture the user sends is dated 20 s ahead (Message2), so the gallery shows the received one first.
        View received = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.media);
        StandInChat.await("the bubble gives the picture room", () -> received.getHeight() > 0);
        received.performClick();

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView counter = gallery.findViewById(R.id.counter);
        StandInChat.await("the gallery opens at the tapped picture", () -> "1 of 2".equals(counter.getText().toString()));
        ViewPager pager = gallery.findViewById(R.id.page_viewer);
        assertEquals(2, pager.getChildCount());
        pager.setCurrentItem(1, true);
        StandInChat.await("a swipe shows the next", () -> "2 of 2".equals(counter.getText().toString()));
        StandInChat.await("each page shows its picture", () -> ((ImageViewZoom) pager.getChildAt(0).findViewById(R.id.image))
                .getDrawable() != null && ((ImageViewZoom) pager.getChildAt(1).findViewById(R.id.image)).getDrawable() != null);

        ((Toolbar) gallery.findViewById(R.id.gallery_toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(context).getNextStartedActivity();
        assertNotNull("Share starts a chooser from the application", chooser);
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.drabenex.pictionary.fileprovider", picture.getScheme() + "://" + picture.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            assertTrue("the picture reads through the provider", in.read() != -1);
        }
        assertNull("no error shows", gallery.findViewById(R.id.snackbar_text));
    }
}
