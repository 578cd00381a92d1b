package com.drabenex.crackme.core.usecases.conversation;

final class ResultSubscriber implements com.c.a.a.d_2 {

    private final ConversationSender sender;

    private ResultSubscriber(ConversationSender sender) {
        this.sender = sender;
    }

    public static com.c.a.a.d_2 create(ConversationSender sender) {
        return new ResultSubscriber(sender);
    }

    /**
     * Each value must be the com.c.a.f_2 from getFirstAttachment; AttachmentOpener is handed to
     * its a.
     */
    @Override
    public void accept(Object value) {
        ((com.c.a.f_2)value).a(AttachmentOpener.create(sender));
    }
}
