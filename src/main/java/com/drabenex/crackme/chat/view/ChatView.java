package com.drabenex.crackme.chat.view;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;

import java.util.List;

/**
 * Operations a chat screen implements. It also extends ChatPermissionView, so every implementer
 * must supply those permission methods too.
 */
public interface ChatView extends ChatPermissionView {

    void showEmptyState();

    void hideEmptyState();

    void showProgress();

    void hideProgress();

    void clearMessages();

    void scrollToBottom();

    void showUnreadCount(final int count);

    /**
     * The argument is elapsed recording time in milliseconds.
     */
    void updateRecordingTime(final long millis);

    void showMedia(final Uri uri);

    void showMenu(final ConversationMenu conversationMenu);

    /**
     * Variant of showMenu that also carries the message media.
     */
    void showMenuWithMedia(final ConversationMenu menu, final MessageMedia media);

    void showItem(final com.drabenex.crackme.chat.adapter.ChatItem item);

    void showConversation(final Conversation conversation);

    void handleAudioEvent(final AudioPlayerEvent event);

    void showText(final String text);

    void showMessage(final String artifactId, final ChatMessage message);

    void showNameAndSubtitle(final String name, final String language);

    /**
     * Takes a boxed Long, so a null id can reach implementations, which must decide how to treat
     * it.
     */
    boolean canSelect(final Long id);

    boolean hasPermissions(final String[] permissions);

    void clearSelection();

    void shareMedia(final Uri uri);

    void showError(final String title, final String message);

    void updateItems(final List<com.drabenex.crackme.chat.adapter.ChatItem> items);

    boolean isSelectable(final com.drabenex.crackme.chat.adapter.ChatItem item);

    void hideKeyboard();

    void openMedia(final Uri uri);

    void selectItem(final com.drabenex.crackme.chat.adapter.ChatItem item);

    void showSnackbar(final String message);

    void hideSendButton();

    void showVideo(final Uri uri);

    void deselectItem(final com.drabenex.crackme.chat.adapter.ChatItem item);

    void showToast(final String message);

    void notifyDataChanged();

    void showImage(final Uri uri);

    void retryItem(final com.drabenex.crackme.chat.adapter.ChatItem item);

    void showRecipient(final String recipient);

    com.c.a.f_2<com.drabenex.crackme.chat.adapter.ChatItem> loadItems(final String userId);

    void stopRecording();

    void openFile(final Uri uri);

    void deleteItem(final com.drabenex.crackme.chat.adapter.ChatItem item);

    boolean isDeletable(final com.drabenex.crackme.chat.adapter.ChatItem item);

    int getUnreadCount();

    void refreshAdapter();

    FragmentActivity getHostActivity();

    void hideAttachmentMenu();

    void showAttachmentMenu();

    void closeChat();

    void showRetryButton();

    void hideRetryButton();

    void showRecordingView();

    void hideRecordingView();

    void showPlaceholder();

    void onRecordingStarted();

    void onRecordingFinished();

    void showLoadingMore();

    void hideLoadingMore();

    boolean isRecording();

    void requestPermissions();

    String getMessageText();
}
