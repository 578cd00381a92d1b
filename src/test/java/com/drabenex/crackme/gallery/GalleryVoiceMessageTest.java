package com.drabenex.crackme.gallery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.send.ChatModule;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.gallery.adapter.GalleryAudioItemView;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

/**
 * A received 3.1 s voice message in the gallery (opened from a picture of the chat) plays from its
 * page: Pause shows and the bar fills; paused midway the bar keeps its place, and played on to its
 * end the page shows Play again with an empty bar.
 * (A class of its own: a second chat module built in one JVM does not log in yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryVoiceMessageTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void receivedVoicePlaysAndPausesOnItsPage() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // What the platform's player reads from the file: 3.1 s, ready a moment after it is asked to prepare
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3100, 50));
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        StandInChat.sendPicture(context);
        StandInChat.await("the peer gets the picture", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:image") != null));
        File voice = new File(context.getExternalFilesDir(null), "voice.m4a");
        voice.getParentFile().mkdirs();
        Files.write(voice.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(voice.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3100");
        ChatModule.createPresenceUseCase().importMedia(StandInChat.PEER, voice.getPath());
        StandInChat.await("the peer gets the voice message", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:audio") != null));
        for (String kind : new String[]{"image", "audio"}) {
            Message back = new Message("7@" + chat.server.host(), Message.Type.chat);
            back.addExtension(chat.peerReceived.stream().filter(message -> message.getExtension("com:drabenex:" + kind) != null)
                    .findFirst().get().getExtension("com:drabenex:" + kind));
            chat.peer().sendStanza(back);
        }

        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build()).setup().get();
        RecyclerView list = activity.findViewById(R.id.chat_list);
        StandInChat.await("the four messages show", () -> list.getAdapter().getItemCount() == 5);
        // The sent picture and voice message, then the received ones
        list.scrollToPosition(3);
        StandInChat.await("the received picture shows", () -> list.findViewHolderForAdapterPosition(3) != null
                && list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.media).getHeight() > 0);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.media).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewPager pager = gallery.findViewById(R.id.page_viewer);
        StandInChat.await("the gallery opens at the picture, the received voice message next", () -> pager.getChildCount() == 2);
        View page = pager.getChildAt(0) instanceof GalleryAudioItemView ? pager.getChildAt(0) : pager.getChildAt(1);
        pager.setCurrentItem(1, false);
        View play = page.findViewById(R.id.media_play);
        View pause = page.findViewById(R.id.media_pause);
        View bar = page.findViewById(R.id.progress);

        play.performClick();
        StandInChat.await("it plays: Pause shows and the bar fills", () -> pause.isShown() && bar.getBackground().getLevel() > 1000);
        pause.performClick();
        StandInChat.await("paused midway, it shows Play", play::isShown);
        assertTrue("the paused bar keeps its place", bar.getBackground().getLevel() > 1000);
        play.performClick();
        StandInChat.await("played on to its end, it shows Play with an empty bar", () -> play.isShown()
                && bar.getBackground().getLevel() == 0);
    }
}
