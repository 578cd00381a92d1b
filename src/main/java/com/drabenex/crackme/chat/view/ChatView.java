/*
 * Declares the chat screen's side of the conversation. It covers message list edits, scrolling,
 * text input, media capture and preview, audio recording state, selection mode and message menus.
 * Its own non-void members are queries: message count, host activity, source, nearness to the
 * bottom, permissions and message lookups. The void members are commands the implementer carries
 * out.
 */
package com.drabenex.crackme.chat.view;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;

import java.util.List;

/**
 * Operations a chat screen implements, as ChatPresenter drives them. It also extends
 * ChatPermissionView, so every implementer must supply those permission methods too.
 */
public interface ChatView extends ChatPermissionView {

    void showChatInput();

    void showUserBlocked();

    void showChatDisabled();

    void showContactTyping();

    void hideContactTyping();

    void showNewConversationHeader(String text);

    void hideNewConversationHeader();

    int getMessageCount();

    void close();

    FragmentActivity getContainerActivity();

    /**
     * Progress arrives as an already formatted String keyed by message id, not as a number.
     */
    void updateMediaProgress(String messageId, String percentage);

    void confirmImage(Uri path);

    void confirmPhoto(Uri path);

    void confirmVideo(Uri path);

    void openGallery(String message, String conversationId);

    void showConnectionError();

    void clearInput();

    void scrollToBottom();

    void smoothScrollToBottom();

    void onAudioPlayerEvent(AudioPlayerEvent audioPlayerEvent);

    /**
     * Locking and unlocking are separate calls, so callers must pair them themselves.
     */
    void lockOrientation();

    void unlockOrientation();

    void hideKeyboard();

    /**
     * The old entry is found by previousId rather than by the new message's id, so the two ids may
     * differ.
     */
    void replaceMessage(String previousId, ChatMessage message);

    void openImagePicker();

    void takePicture(Uri uri);

    void recordVideo(Uri uri);

    void showAttachmentOptions();

    void scrollToMessage(ChatItem chatItem);

    /**
     * Messages can be checked, added, removed or updated by ChatItem, and can also be removed by
     * id string alone.
     */
    boolean containsMessage(ChatItem chatItem);

    void addMessage(ChatItem chatItem);

    void removeMessage(ChatItem chatItem);

    void removeMessageById(String id);

    void updateMessage(ChatItem chatItem);

    void updateConversation(Conversation conversation);

    void showLastSeen(long durationMilliseconds);

    void revokeUriPermissions(Uri fileUri);

    void openVideo(String path);

    void showHoldToRecordSnackbar();

    void showRecordingState();

    void hideRecordingState();

    boolean isNearBottom();

    /**
     * hideMessageMenu takes only the menu, while showMessageMenu also takes the MessageMedia it
     * applies to.
     */
    void hideMessageMenu(ConversationMenu menu);

    void showMessageMenu(ConversationMenu conversationMenu, MessageMedia messageMedia);

    void refreshMenu();

    String getSource();

    void toggleMessageSelection(ChatItem chatItem);

    /**
     * Selection mode has explicit start and finish calls, and the toggle, set, title and
     * invalidate calls sit alongside them.
     */
    void startSelectionMode();

    void setSelectedMessages(List<ChatItem> selected);

    void finishSelectionMode();

    void updateSelectionTitle(int selectedCount);

    /**
     * Takes the permission names as an array and answers with a single boolean for the whole set.
     */
    boolean hasPermissions(String[] permissions);

    void invalidateSelectionMode();

    void setInputText(String msg);

    void showDeleteWithFilesConfirmation();

    void showDeleteConfirmation();

    void showMessagesCopied();

    /**
     * Takes a boxed Long, so a null timestamp can be passed, and its handling is left to the
     * implementer.
     */
    boolean containsTimestamp(Long timestamp);

    /**
     * Looks a message up by id and returns the result wrapped in an annimon Optional.
     */
    com.annimon.stream.Optional<ChatItem> findMessage(String chatMediaMessageId);

    boolean isMessageVisible(ChatItem chatMessage);
}
