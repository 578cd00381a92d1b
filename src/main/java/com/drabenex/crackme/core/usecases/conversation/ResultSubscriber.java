package com.drabenex.crackme.core.usecases.conversation;

final class ResultSubscriber implements com.annimon.stream.function.Consumer {

    private final ConversationSender sender;

    private ResultSubscriber(ConversationSender sender) {
        this.sender = sender;
    }

    public static com.annimon.stream.function.Consumer create(ConversationSender sender) {
        return new ResultSubscriber(sender);
    }

    /**
     * Each value must be the com.annimon.stream.Optional from getFirstAttachment; AttachmentOpener is handed to
     * its a.
     */
    @Override
    public void accept(Object value) {
        ((com.annimon.stream.Optional)value).ifPresent(AttachmentOpener.create(sender));
    }
}
