/*
 * Copies chat messages to the clipboard: copyMessages builds one text, and copyText writes it
 * through CopyToClipboardAction.
 */
package com.drabenex.crackme.chat.send;

import android.content.ClipboardManager;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.util.ChatDateFormatter;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public class MessageCopier {

    final LoginUseCase repository;
    final ClipboardManager clipboard;

    public MessageCopier(LoginUseCase repository, ClipboardManager clipboard) {
        this.repository = repository;
        this.clipboard = clipboard;
    }

    public io.reactivex.Completable copyMessages(List<ChatMessage> messages) {
        // The list must not be empty: with no messages, the single-message path calls get(0),
        // which throws IndexOutOfBoundsException before anything is returned. A lone message is
        // copied as its raw text, with no date or name prefix.
        Maybe<String> text = messages.size() > 1 ? multiMessageText(messages) : singleMessageText(messages);
        return text.flatMapCompletable(CopyTextMapper.create(this));
    }

    io.reactivex.Completable copyText(String text) {
        return io.reactivex.Completable.create(CopyToClipboardAction.create(this, text));
    }

    private Maybe<String> singleMessageText(List<ChatMessage> messages) {
        return Maybe.just(messages.get(0).getText().toString());
    }

    // Formats every message with its sender's name and joins them line by line.
    private Maybe<String> multiMessageText(List<ChatMessage> messages) {
        // flatMap merges the lookups, so lines follow the order in which the lookups emit. A
        // message whose lookup emits nothing is left out, and if none emit, reduce gives an empty
        // Maybe and nothing is copied.
        return Observable.fromIterable(messages)
                .flatMap(LoadMessageMapper.create(this), FormatMessageCombiner.create(this))
                .reduce(JoinTextCombiner.getInstance());
    }

    /**
     * With nickName "nick" and text "hi", this gives "[ <time> ] nick: hi", where the time is
     * ChatDateFormatter.formatDateTime applied to the message timestamp.
     */
    final String formatMessage(ChatMessage message, String nickName) {
        return String.format("[ %s ] %s: %s", ChatDateFormatter.formatDateTime(message.getTimestamp()),
                nickName, message.getText());
    }
}
