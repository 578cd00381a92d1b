package com.drabenex.crackme.chat.presenter;

import android.media.MediaPlayer;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.send.ShareController;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.infrastructure.media.audio.GalleryAudioPlayer;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.usecases.conversation.MessageLoader;
import com.drabenex.crackme.gallery.view.GalleryView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the gallery: the media of one conversation, opened at a given message, sharing of
 * the shown item, and the gallery's audio play and pause commands.
 */
public class ConversationsPresenter {

    private final GalleryView view;
    private final MessageLoader messages;
    private final Observable<AudioViewEvent> commands;
    private final GalleryAudioPlayer player;
    private final ShareController shareController;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private Optional<String> conversationId = Optional.empty();
    private String initialMessageId;

    public ConversationsPresenter(GalleryView view, MessageLoader messages, Observable<AudioViewEvent> commands,
                                  PublishSubject<AudioPlayerEvent> playerEvents, ShareController shareController) {
        this.view = view;
        this.messages = messages;
        this.commands = commands;
        this.player = new GalleryAudioPlayer(playerEvents, new MediaPlayer());
        this.shareController = shareController;
    }

    public void setQuery(Optional<String> conversationId, String initialMessageId) {
        this.conversationId = conversationId;
        this.initialMessageId = initialMessageId;
    }

    public void subscribe() {
        conversationId.ifPresent(id -> subscriptions.add(messages.loadMessages(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMedia, Throwable::printStackTrace)));
        subscriptions.add(commands.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCommand));
    }

    public void dispose() {
        subscriptions.clear();
    }

    /** Shows the media messages in order, starting at the initial message (or the first). */
    final void showMedia(List<Message2> conversationMessages) {
        List<Attachment> attachments = new ArrayList<>();
        int index = 0;
        for (Message2 message : conversationMessages) {
            if (message.hasAttachments()) {
                if (message.getId().equals(initialMessageId)) {
                    index = attachments.size();
                }
                attachments.add(Attachment.fromItem(message.getFirstAttachment().get()));
            }
        }
        view.showImages(attachments, index);
    }

    final void onCommand(AudioViewEvent command) {
        if (command.isGalleryViewStart()) {
            player.play(command.getPath(), command.getStartTime());
        } else if (command.isGalleryViewPause()) {
            player.pauseAt(command.getStartTime());
        }
    }

    public void stopPlayback() {
        player.stop();
    }

    /** Shares the item on screen; a failure is reported by the view. */
    public void isVisibleMessage(Attachment shown) {
        subscriptions.add(shareController.share(shown).subscribe(() -> { }, error -> view.showShareError()));
    }
}
