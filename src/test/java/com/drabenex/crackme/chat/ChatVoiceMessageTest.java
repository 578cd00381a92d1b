package com.drabenex.crackme.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.drabenex.crackme.R;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.chat.adapter.viewholder.AudioMessageHolder;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.chat.view.ChatFragment;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.infrastructure.media.audio.MediaPlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A voice message recorded by holding the chat screen's record button (MediaRecorder) reaches the
 * peer as an audio message, and its row's play and pause buttons drive MediaPlayerService; the row's bar
 * moves while it plays and keeps its place when paused.
 * (A class of its own: a second chat module built in one JVM does not log in yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatVoiceMessageTest {

    private StandInChat chat;

    @After
    public void tearDown() {
        chat.stop();
    }

    @Test
    public void heldRecordButtonSendsVoiceThatPlaysFromItsRow() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat = StandInChat.start();
        chat.peer();
        chat.buildModule(context);
        Contact peer = new Contact(StandInChat.PEER, "peer", "Peer", null, null, 0, true, false, true, false);
        Intent intent = new ChatActivity.Builder(context).setContact(peer).setFrom("new_chat").build();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ChatPresenter presenter = (ChatPresenter) field(activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChatFragment).findFirst().get(), ChatFragment.class, "presenter");

        View record = activity.findViewById(R.id.record_button);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        StandInChat.await("it records", () -> field(presenter, ChatPresenter.class, "recordingPath") != null);
        // What the microphone would have written, and what the platform reads from it
        String path = (String) field(presenter, ChatPresenter.class, "recordingPath");
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3100");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3100, 0));
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 300, 10, 0));

        StandInChat.await("the peer gets the audio message", () -> chat.peerReceived.stream()
                .anyMatch(message -> message.getExtension("com:drabenex:audio") != null));

        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, MediaPlayerService.class), service.onBind(null));
        RecyclerView list = activity.findViewById(R.id.chat_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        AudioMessageHolder row = (AudioMessageHolder) list.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.media_play).performClick();
        StandInChat.await("the player service is started", () -> shadowOf(context).peekNextStartedService() != null);
        service.onStartCommand(shadowOf(context).getNextStartedService(), 0, 1);
        StandInChat.await("it plays", presenter::isPlayingAudio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the row reads the position of the playing service", ((AudioPlayer) field(row, AudioMessageHolder.class,
                "audioProvider")).getProgress() > 0);
        View bar = row.itemView.findViewById(R.id.progress);
        StandInChat.await("the row's bar moves while it plays", () -> bar.getBackground().getLevel() > 0);

        row.itemView.findViewById(R.id.media_pause).performClick();
        StandInChat.await("it pauses", () -> !presenter.isPlayingAudio());
        StandInChat.await("the row shows Play", row.itemView.findViewById(R.id.media_play)::isShown);
        assertTrue("the paused row's bar keeps its place", bar.getBackground().getLevel() > 0);

        // Headphones unplugged while it plays again: it pauses where it stands, not at the earlier pause
        int levelAtFirstPause = bar.getBackground().getLevel();
        row.itemView.findViewById(R.id.media_play).performClick();
        StandInChat.await("it plays again", presenter::isPlayingAudio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        StandInChat.await("it pauses on the unplug", () -> !presenter.isPlayingAudio());
        StandInChat.await("the row shows Play", row.itemView.findViewById(R.id.media_play)::isShown);
        assertTrue("the bar stays where the unplug paused it", bar.getBackground().getLevel() > levelAtFirstPause);
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
