package com.drabenex.crackme.chat.send;

import android.content.ClipboardManager;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.auth.LoginUseCase;
import com.drabenex.crackme.util.ChatDateFormatter;

import io.b.j_2;
import io.b.o;

import java.util.List;

public class MessageCopier {

    final LoginUseCase repository;
    final ClipboardManager clipboard;

    public MessageCopier(LoginUseCase repository, ClipboardManager clipboard) {
        this.repository = repository;
        this.clipboard = clipboard;
    }

    /**
     * More than one message yields the formatted, joined text; exactly one copies its plain text.
     */
    public io.b.b_2 copyMessages(List<ChatMessage> messages) {
        j_2<String> text = messages.size() > 1 ? multiMessageText(messages) : singleMessageText(messages);
        return text.b(CopyTextMapper.create(this));
    }

    io.b.b_2 copyText(String text) {
        return io.b.b_2.a(CopyToClipboardAction.create(this, text));
    }

    /**
     * This is also reached for an empty list, where get(0) throws at call time.
     */
    private j_2<String> singleMessageText(List<ChatMessage> messages) {
        return j_2.a(messages.get(0).getText().toString());
    }

    // Formats every message with its sender's name and joins them line by line.
    private j_2<String> multiMessageText(List<ChatMessage> messages) {
        return o.a(messages)
                .a(LoadMessageMapper.create(this), FormatMessageCombiner.create(this))
                .a(JoinTextCombiner.getInstance());
    }

    /**
     * For example, nickname "nick" and text "hi" give "[ <date-time> ] nick: hi".
     */
    final String formatMessage(ChatMessage message, String nickName) {
        return String.format("[ %s ] %s: %s", ChatDateFormatter.formatDateTime(message.getTimestamp()),
                nickName, message.getText());
    }
}
