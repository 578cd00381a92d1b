package com.drabenex.crackme.chat.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.send.OneShotGate;
import com.drabenex.crackme.chat.view.ChatView;
import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.audio.MediaUploader;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.media.FileDeleter;
import com.drabenex.crackme.core.message.Message2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selecting messages in the chat: a long press starts the selection, taps then add or drop
 * messages instead of opening them, and deleting asks about files only when media is selected; a
 * media row's cancel button cancels its download or upload, a video row's play button plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatPresenterSelectionTest {

    private final List<String> calls = new ArrayList<>();
    private final Map<String, ChatItem> shown = new HashMap<>();

    /** The screen as the presenter sees it: shows the given messages and records what it is told. */
    private ChatView screen() {
        return (ChatView) Proxy.newProxyInstance(ChatView.class.getClassLoader(), new Class[]{ChatView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("findMessage")) {
                        return Optional.ofNullable(shown.get((String) args[0]));
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    private ChatMessage message(Message2 dto) {
        ChatMessage message = ChatMessage.fromDto(dto);
        shown.put(message.getItemId(), message);
        return message;
    }

    @Test
    public void selectionTogglesAndDeleteAsksAboutFilesOnlyForMedia() {
        SessionConfig.setCredentials("1", "token", "session=key");
        ChatPresenter presenter = new ChatPresenter(screen(), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, Optional.empty(), null, new OneShotGate(false));
        ChatMessage text = message(Message2.createTextMessage("hi", "7", "1"));
        ChatMessage image = message(Message2.createImageMessage("/p.jpg", "", "", "7", "1"));

        presenter.onMessageLongClicked(text);
        assertTrue(calls.contains("startSelectionMode"));
        assertFalse(presenter.hasMediaSelected());
        presenter.deleteSelectedMessages();
        assertTrue(calls.contains("showDeleteConfirmation"));

        calls.clear();
        presenter.onImageClicked(image);
        assertFalse(calls.contains("openGallery"));
        assertTrue(presenter.hasMediaSelected());
        assertEquals(2, presenter.getSelectedMessages().size());
        presenter.deleteSelectedMessages();
        assertTrue(calls.contains("showDeleteWithFilesConfirmation"));

        presenter.onMessageClicked(text);
        presenter.onMessageClicked(image);
        assertTrue(calls.contains("finishSelectionMode"));
        calls.clear();
        presenter.onImageClicked(image);
        assertTrue(calls.contains("openGallery"));
    }

    @Test
    public void rowButtonsCancelTheTransferOrPlayTheVideo() {
        List<String> cancelled = new ArrayList<>();
        ChatPresenter presenter = new ChatPresenter(screen(), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, new FileDeleter(transfers(MediaUploader.class, "up:", cancelled)),
                new FileDeleter(transfers(AudioFileManager.class, "down:", cancelled)), null, Optional.empty(), null,
                new OneShotGate(false));

        presenter.onMessageClicked("https://files/a.jpg");
        presenter.onMessageLongClicked("/local/b.jpg");
        presenter.onMessageSelected("/local/c.mp4");

        assertEquals(Arrays.asList("down:https://files/a.jpg", "up:/local/b.jpg"), cancelled);
        assertTrue(calls.contains("openVideo"));
    }

    /** The uploads or downloads, recording which files they are told to cancel. */
    private static <T> T transfers(Class<T> type, String side, List<String> cancelled) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onFileComplete")) {
                cancelled.add(side + args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }
}
