package com.drabenex.crackme.chat.presenter;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.messages.ChatRepository;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.model.DateSeparator;
import com.drabenex.crackme.chat.model.UnreadSeparator;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.chat.send.MessageCopier;
import com.drabenex.crackme.chat.send.OneShotGate;
import com.drabenex.crackme.chat.view.ChatPermissionCallback;
import com.drabenex.crackme.chat.view.ChatView;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.conversations.model.ConversationSummary;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.audio.AudioRecorderListener;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.infrastructure.xmpp.handlers.ChatStateSender;
import com.drabenex.crackme.core.mapping.ContactsSyncManager;
import com.drabenex.crackme.core.media.FileDeleter;
import com.drabenex.crackme.core.media.ImageDownloader;
import com.drabenex.crackme.core.media.MediaImporter;
import com.drabenex.crackme.core.media.MediaUploadService;
import com.drabenex.crackme.core.media.ThumbnailGenerator;
import com.drabenex.crackme.core.media.VideoThumbnailImporter;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.usecases.conversation.MessageSaver;
import com.drabenex.crackme.core.usecases.conversation.MessageSender;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.subscription.Disposer;
import com.drabenex.crackme.util.ChatDateFormatter;

import io.reactivex.disposables.Disposable;

import org.jivesoftware.smackx.chatstates.ChatState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drives the chat screen (ChatView) of one conversation, or of a contact without a conversation
 * yet: history and new messages with date and unread separators, sending text and media, typing
 * notifications, audio recording and playback, message selection with copy and delete, and the
 * options menu the host gives.
 */
public class ChatPresenter {

    static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Recordings shorter than this are discarded and the hold-to-record hint is shown. */
    static final long MIN_RECORDING_MILLIS = 1000;
    /** Dragging this many pixels to the left of where the recording started cancels it. */
    static final float CANCEL_DRAG_DISTANCE = 200;

    /** Drafts by conversation, kept while the process lives. */
    private static final Map<String, String> drafts = new HashMap<>();

    private final ChatView view;
    private final ChatRepository repository;
    private final MessageSaver messageSaver;
    private final MessageSender messageDeleter;
    private final MessageCopier messageCopier;
    private final ContactsSyncManager readMarker;
    private final ChatStateSender chatStateSender;
    private final AudioPlayer audioPlayer;
    private final AudioRecorderListener audioRecorder;
    private final ThumbnailGenerator galleryImporter;
    private final ThumbnailGenerator cameraImporter;
    private final VideoThumbnailImporter videoImporter;
    private final MediaImporter audioImporter;
    private final MediaUploadService uploader;
    private final ImageDownloader downloader;
    private final FileDeleter uploads;
    private final FileDeleter downloads;
    private final ChatSendPipeline menuPipeline;
    private final Optional<ConversationMenu> menu;
    private final ChatPermissionCallback permissionCallback;
    private final OneShotGate unreadSeparatorGate;
    private final List<Disposable> subscriptions = new ArrayList<>();
    final List<ChatItem> selected = new ArrayList<>();
    /** Messages deleted here; a history page read before the delete must not show them again. */
    private final Set<String> deletedIds = new HashSet<>();

    private Conversation conversation;
    private String chatId;
    Uri captureUri;
    private String recordingPath;
    private float recordingStartX;
    private long recordingStartTime;
    boolean recording;

    public ChatPresenter(ChatView view, ChatRepository repository, MessageSaver messageSaver, MessageSender messageDeleter,
                         MessageCopier messageCopier, ContactsSyncManager readMarker, ChatStateSender chatStateSender,
                         AudioPlayer audioPlayer, AudioRecorderListener audioRecorder,
                         ThumbnailGenerator galleryImporter, ThumbnailGenerator cameraImporter, VideoThumbnailImporter videoImporter,
                         MediaImporter audioImporter,
                         MediaUploadService uploader, ImageDownloader downloader, FileDeleter uploads, FileDeleter downloads,
                         ChatSendPipeline menuPipeline,
                         Optional<ConversationMenu> menu, ChatPermissionCallback permissionCallback,
                         OneShotGate unreadSeparatorGate) {
        this.view = view;
        this.repository = repository;
        this.messageSaver = messageSaver;
        this.messageDeleter = messageDeleter;
        this.messageCopier = messageCopier;
        this.readMarker = readMarker;
        this.chatStateSender = chatStateSender;
        this.audioPlayer = audioPlayer;
        this.audioRecorder = audioRecorder;
        this.galleryImporter = galleryImporter;
        this.cameraImporter = cameraImporter;
        this.videoImporter = videoImporter;
        this.audioImporter = audioImporter;
        this.uploader = uploader;
        this.downloader = downloader;
        this.uploads = uploads;
        this.downloads = downloads;
        this.menuPipeline = menuPipeline;
        this.menu = menu;
        this.permissionCallback = permissionCallback;
        this.unreadSeparatorGate = unreadSeparatorGate;
    }

    // Opening the chat

    public void loadConversation(Conversation conversation) {
        open(conversation, conversation.getId());
    }

    /**
     * A chat with a contact that has no conversation yet. In a single chat the conversation id is
     * the other user's id, and the first message sent creates the conversation on the server.
     */
    public void loadContact(Contact contact) {
        open(Conversation.createForContact(contact), contact.getId());
        view.showNewConversationHeader(conversation.getTitle());
    }

    private void open(Conversation conversation, String chatId) {
        this.conversation = conversation;
        this.chatId = chatId;
        view.updateConversation(conversation);
        showInputState();
        Optional.ofNullable(drafts.get(chatId)).ifPresent(view::setInputText);
        subscriptions.add(repository.loadHistory(chatId, this::showHistory));
        subscriptions.add(repository.loadFilteredMessages(chatId, this::onNewMessage, message -> true));
        // The server's ack gives an own message its server id (and status); later acks update the status.
        subscriptions.add(repository.observeAckedMessages(chatId, view::replaceMessage));
        subscriptions.add(repository.observeNewAckMessages(chatId, this::addMessage));
        // a message deleted elsewhere (the server's delete event) leaves the screen too
        subscriptions.add(repository.observeRemovedMessages(chatId, view::removeMessageById));
        subscriptions.add(repository.observeMediaProgress(chatId, view::updateMediaProgress, view::updateMessage));
        subscriptions.add(repository.observeAudioPlayerEvents(this::onAudioPlayerEvent));
        subscriptions.add(repository.observeAudioViewEvents(this::onAudioViewEvent));
        subscriptions.add(repository.observeChatStates(chatId, this::onContactChatState));
    }

    /** The contact's chat state: composing shows the typing indicator, paused hides it. */
    final void onContactChatState(ConversationEvent event) {
        if (event.isChatStateComposing()) {
            view.showContactTyping();
        } else {
            view.hideContactTyping();
        }
    }

    private void showInputState() {
        if (conversation.getContact() != null && conversation.getContact().isBlocked()) {
            view.showUserBlocked();
        } else {
            view.showChatInput();
        }
    }

    final void showHistory(List<ChatMessage> messages) {
        int unread = conversation.getUnreadCount();
        if (unread > 0) {
            showUnreadSeparator(messages, unread);
        } else {
            unreadSeparatorGate.runOnce(() -> showUnreadSeparator(messages, unread));
        }
        Stream.of(messages).forEach(this::addMessage);
        view.scrollToBottom();
        readMarker.markConversationRead(chatId);
    }

    /**
     * The separator goes just before the oldest of the unread messages received; history comes
     * newest first.
     */
    private void showUnreadSeparator(List<ChatMessage> messages, int unread) {
        List<ChatMessage> received = Stream.of(messages).filterNot(ChatMessage::isFromCurrentUser).toList();
        if (!received.isEmpty()) {
            ChatMessage first = received.get(Math.min(received.size(), Math.max(unread, 1)) - 1);
            view.addMessage(new UnreadSeparator(first.getTimestamp() - 1, Math.max(unread, 1)));
        }
    }

    /** Adds the message, preceded by a date separator when it is the first of its day. */
    private void addMessage(ChatItem message) {
        if (deletedIds.contains(message.getItemId())) {
            return;
        }
        long day = ChatDateFormatter.startOfDay(message.getTimestamp());
        if (!view.containsTimestamp(day)) {
            view.addMessage(new DateSeparator(day));
        }
        if (view.containsMessage(message)) {
            view.updateMessage(message);
        } else {
            view.addMessage(message);
        }
    }

    final void onNewMessage(ChatMessage message) {
        addMessage(message);
        if (message.isFromCurrentUser() || view.isNearBottom()) {
            view.smoothScrollToBottom();
        }
        if (!message.isFromCurrentUser()) {
            readMarker.markConversationRead(chatId);
        }
    }

    /**
     * A page holds the message it starts from too (and the user's own messages, dated ahead), so
     * rows already shown are left as they are: replacing them would stop a scroll to the bottom.
     */
    public void loadMoreMessages(ChatItem oldest) {
        subscriptions.add(repository.loadHistoryPage(chatId, oldest.getItemId(), SessionConfig.getPageSize(),
                messages -> Stream.of(messages).filterNot(view::containsMessage).forEach(this::addMessage)));
    }

    // Lifecycle and state

    public void onResume() {
        readMarker.markConversationRead(chatId);
    }

    public void onPause() {
        if (recording) {
            stopRecording();
        }
    }

    public void onBackPressed() {
        view.close();
    }

    /** The view is gone: its presenter stops with it (the fragment builds a new one with a new view). */
    public void stop() {
        Disposer.disposeAll(subscriptions);
    }

    public void saveDraft(String text) {
        drafts.put(chatId, text);
    }

    public void saveState(Bundle state) {
        state.putParcelable("capture_uri", captureUri);
    }

    public void restoreState(Bundle state) {
        captureUri = state.getParcelable("capture_uri");
    }

    // Text and typing

    public void sendMessage(CharSequence text) {
        messageSaver.saveAsync(Message2.createTextMessage(text.toString(), chatId, SessionConfig.getUserId()));
        drafts.remove(chatId);
        view.clearInput();
        view.hideNewConversationHeader();
        view.scrollToBottom();
    }

    public void notifyTyping() {
        chatStateSender.onChatStateChanged(ChatState.composing, chatId);
    }

    public void notifyTypingPaused() {
        chatStateSender.onChatStateChanged(ChatState.paused, chatId);
    }

    // Media

    public void onCameraClicked() {
        view.showAttachmentOptions();
    }

    public void onPhotoOptionSelected() {
        withPermissions(CAMERA_PERMISSIONS, () -> view.takePicture(captureUri = newMediaUri("jpg")));
    }

    public void onVideoOptionSelected() {
        withPermissions(CAMERA_PERMISSIONS, () -> view.recordVideo(captureUri = newMediaUri("mp4")));
    }

    public void onGalleryClicked() {
        withPermissions(STORAGE_PERMISSIONS, view::openImagePicker);
    }

    public void onImagePicked(Uri uri) {
        view.confirmImage(uri);
    }

    public void onPictureTaken() {
        view.revokeUriPermissions(captureUri);
        view.confirmPhoto(captureUri);
    }

    public void onVideoRecorded() {
        view.revokeUriPermissions(captureUri);
        view.confirmVideo(captureUri);
    }

    /** A picked image is copied, scaled, into a new file; the user's own file stays as it is. */
    public void sendGalleryImage(Uri uri) {
        galleryImporter.generateThumbnail(chatId, uri, () -> isLandscape(uri), error -> view.showConnectionError());
    }

    /** A photo taken for the chat is replaced by its scaled copy. */
    public void sendCameraImage(Uri uri) {
        cameraImporter.generateThumbnail(chatId, uri, () -> isLandscape(uri), error -> view.showConnectionError());
    }

    public void sendVideo(Uri uri) {
        videoImporter.importVideo(chatId, uri, () -> false);
    }

    public void playVideo(String path) {
        view.openVideo(path);
    }

    private static boolean isLandscape(Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), bounds);
        return bounds.outWidth > bounds.outHeight;
    }

    private Uri newMediaUri(String extension) {
        File dir = view.getContainerActivity().getExternalFilesDir(null);
        return Uri.fromFile(new File(dir, "chat_" + System.currentTimeMillis() + "." + extension));
    }

    void withPermissions(String[] permissions, Runnable action) {
        if (view.hasPermissions(permissions)) {
            action.run();
        } else {
            view.getPermissionRequest().withPermissions(permissions)
                    .withListener(PermissionResultListener.create(view, action)).check();
        }
    }

    // Audio

    public void startRecording(float x) {
        if (!view.hasPermissions(AUDIO_PERMISSIONS)) {
            withPermissions(AUDIO_PERMISSIONS, () -> { });
            return;
        }
        recording = true;
        recordingStartX = x;
        recordingStartTime = System.currentTimeMillis();
        recordingPath = new File(view.getContainerActivity().getExternalFilesDir(null),
                "chat_" + recordingStartTime + ".m4a").getAbsolutePath();
        // The recorder starts recording in onRecordingFinish(path) and stops in onRecordingStart().
        audioRecorder.onRecordingFinish(recordingPath);
        view.lockOrientation();
        view.showRecordingState();
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        if (System.currentTimeMillis() - recordingStartTime < MIN_RECORDING_MILLIS) {
            cancelRecording();
            view.showHoldToRecordSnackbar();
            return;
        }
        recording = false;
        audioRecorder.onRecordingStart();
        view.hideRecordingState();
        view.unlockOrientation();
    }

    public void onRecordingDrag(float x) {
        if (recording && recordingStartX - x > CANCEL_DRAG_DISTANCE) {
            cancelRecording();
        }
    }

    /** Releases the recorder without stopping it, so no recording is announced, and drops the file. */
    private void cancelRecording() {
        recording = false;
        audioRecorder.onRecordingFinish(null);
        new File(recordingPath).delete();
        view.hideRecordingState();
        view.unlockOrientation();
    }

    /** The player's and the recorder's events: this screen's finished recording is sent as an audio message. */
    final void onAudioPlayerEvent(AudioPlayerEvent event) {
        if (event.isAudioFinishRecording() && event.getPath().equals(recordingPath)) {
            audioImporter.importMedia(chatId, event.getPath());
        }
        view.onAudioPlayerEvent(event);
    }

    /** An audio row's play and pause buttons. */
    final void onAudioViewEvent(AudioViewEvent event) {
        if (event.isAudioViewStartPlaying()) {
            audioPlayer.play(event.getMessageId(), event.getPath(), event.getStartTime());
        } else if (event.isAudioViewPause()) {
            audioPlayer.seek(event.getMessageId(), event.getStartTime());
        }
    }

    public boolean isPlayingAudio() {
        return audioPlayer.isPlaying();
    }

    public Optional<String> getPlayingAudioId() {
        return Optional.ofNullable(audioPlayer.getMessageId());
    }

    // Message rows

    /** A media row's cancel button while it downloads gives the remote url, while it uploads the local file. */
    public void onMessageClicked(String url) {
        downloads.notifyAsync(url);
    }

    public void onMessageLongClicked(String path) {
        uploads.notifyAsync(path);
    }

    /** A video row's play button gives the local file. */
    public void onMessageSelected(String path) {
        playVideo(path);
    }

    /** A row's tap and long press. */
    public void onMessageClicked(ChatItem item) {
        onMessageTapped(item);
    }

    public void onMessageLongClicked(ChatItem item) {
        onMessageSelected(item);
    }

    /** A tap on a media row's attachment opens it as its kind shows. */
    public void onMediaClicked(ChatItem item) {
        Attachment attachment = attachmentOf(item);
        if (attachment != null && attachment.isVideo()) {
            onVideoClicked(item);
        } else if (attachment != null && attachment.isAudio()) {
            onAudioClicked(item);
        } else {
            onImageClicked(item);
        }
    }

    public void onImageClicked(ChatItem item) {
        if (!onMessageTapped(item)) {
            view.openGallery(item.getItemId(), chatId);
        }
    }

    public void onVideoClicked(ChatItem item) {
        if (!onMessageTapped(item)) {
            Optional.ofNullable(attachmentOf(item)).map(Attachment::getLocalPath).ifPresent(view::openVideo);
        }
    }

    public void onAudioClicked(ChatItem item) {
        if (onMessageTapped(item)) {
            return;
        }
        if (audioPlayer.isPlaying() && item.getItemId().equals(audioPlayer.getMessageId())) {
            audioPlayer.stop();
        } else {
            Optional.ofNullable(attachmentOf(item)).map(Attachment::getLocalPath)
                    .ifPresent(path -> audioPlayer.play(item.getItemId(), path, 0));
        }
    }

    public void onRetryUploadClicked(ChatItem item) {
        uploader.upload(item.getItemId());
    }

    public void onRetryDownloadClicked(ChatItem item) {
        downloader.download(item.getItemId());
    }

    private static Attachment attachmentOf(ChatItem item) {
        return item instanceof ChatMessage ? ((ChatMessage) item).getFirstAttachment() : null;
    }

    /** In selection mode a tap selects or deselects the row; returns whether it did. */
    private boolean onMessageTapped(ChatItem item) {
        if (selected.isEmpty()) {
            return false;
        }
        onMessageSelected(item);
        return true;
    }

    // Selection, copy and delete

    final void onMessageSelected(ChatItem item) {
        boolean first = selected.isEmpty();
        if (!selected.remove(item)) {
            selected.add(item);
        }
        view.toggleMessageSelection(item);
        if (first) {
            view.startSelectionMode();
        } else if (selected.isEmpty()) {
            view.finishSelectionMode();
        } else {
            view.updateSelectionTitle(selected.size());
            view.invalidateSelectionMode();
        }
    }

    /** A message row that is added again while selected keeps its selection. */
    public boolean shouldMarkAsRead(ChatItem item) {
        return selected.contains(item) && !item.isDeleted();
    }

    public boolean hasMediaSelected() {
        // ChatItem.isOwn() tells a media message.
        return Stream.of(selected).anyMatch(ChatItem::isOwn);
    }

    public List<ChatMessage> getSelectedMessages() {
        return Stream.of(selected).select(ChatMessage.class).toList();
    }

    public void copyMessages(List<ChatMessage> messages) {
        subscriptions.add(messageCopier.copyMessages(messages).subscribe(() -> {
            view.showMessagesCopied();
            view.finishSelectionMode();
        }, Throwable::printStackTrace));
    }

    public void deleteSelectedMessages() {
        if (hasMediaSelected()) {
            view.showDeleteWithFilesConfirmation();
        } else {
            view.showDeleteConfirmation();
        }
    }

    public void onDeleteConfirmed(Bundle result) {
        deleteSelected(false);
    }

    public void onDeleteWithFilesConfirmed(Bundle result) {
        deleteSelected(result.getBoolean("checkbox_state", false));
    }

    private void deleteSelected(boolean withFiles) {
        List<ChatMessage> messages = getSelectedMessages();
        if (withFiles) {
            Stream.of(messages).map(ChatMessage::getFirstAttachment).withoutNulls()
                    .map(Attachment::getLocalPath).withoutNulls()
                    .forEach(path -> new File(path).delete());
        }
        List<String> ids = Stream.of(messages).map(ChatMessage::getItemId).toList();
        deletedIds.addAll(ids);
        subscriptions.add(messageDeleter.deleteMessages(chatId, ids).subscribe(() -> { }, Throwable::printStackTrace));
        Stream.of(ids).forEach(view::removeMessageById);
        view.finishSelectionMode();
    }

    public void onSelectionModeFinished() {
        selected.clear();
        view.refreshMenu();
    }

    // Options menu

    public void onCreateMenu() {
        menu.ifPresent(options -> view.showMessageMenu(options, currentMedia()));
    }

    /** While messages are selected the action mode takes the place of the options. */
    public void onPrepareMenu() {
        if (!selected.isEmpty()) {
            menu.ifPresent(view::hideMessageMenu);
        }
    }

    public void onMenuShown() {
        view.hideKeyboard();
    }

    public void onMenuItemSelected(int itemId) {
        menu.flatMap(options -> options.findConversation(itemId)).ifPresent(option ->
                option.showConfirmation(view.getContainerActivity(), currentMedia(), option.isDeleteEnabled(),
                        extra -> runOption(option, extra)));
    }

    private void runOption(ChatMenu option, Bundle extra) {
        subscriptions.add(menuPipeline.send(currentMedia(), extra,
                (media, data) -> option.getResultFunction().apply(view.getContainerActivity(), media, data),
                (media, data) -> option.getConfirmHandler().handle(view.getContainerActivity(), media, data),
                (media, data) -> option.getDismissHandler().handle(view.getContainerActivity(), media, data),
                (error, media, data) -> option.getErrorHandler().handleError(view.getContainerActivity(), error, media, data)));
    }

    public void onAvatarClicked() {
        Optional.ofNullable(conversation.getContact())
                .ifPresent(contact -> permissionCallback.onPermissionChecked(view.getContainerActivity(), contact));
    }

    private MessageMedia currentMedia() {
        return ConversationSummary.create(chatId, conversation.getContact());
    }
}
