/*
 * Captures a DeleteChatOption and a MessageMedia and, when accepted, deletes the conversation and
 * its files for that media. It ignores the Boolean it receives; in confirmIfChecked it only runs
 * after the filter has kept a true value.
 */
package com.drabenex.crackme.chat.options.delete;

import com.drabenex.crackme.core.media3.MessageMedia;

final class ConfirmedDeleteConsumer implements com.annimon.stream.function.Consumer<Boolean> {

    private final DeleteChatOption option;
    private final MessageMedia info;

    private ConfirmedDeleteConsumer(DeleteChatOption option, MessageMedia info) {
        this.option = option;
        this.info = info;
    }

    public static com.annimon.stream.function.Consumer<Boolean> create(DeleteChatOption option, MessageMedia info) {
        return new ConfirmedDeleteConsumer(option, info);
    }

    @Override
    public void accept(Boolean checked) {
        this.option.deleteConversationAndFiles(info);
    }

}
