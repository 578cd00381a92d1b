/*
 * Consumer called with the conversation id when it is present. It shows the gallery only if the
 * activity also holds an initial message id, passing both ids on through ShowGalleryConsumer.
 */
package com.drabenex.crackme.gallery;

final class InitialMessageConsumer implements com.annimon.stream.function.Consumer<String> {
    private final GalleryActivity activity;

    private InitialMessageConsumer(GalleryActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer<String> create(GalleryActivity activity) {
        return new InitialMessageConsumer(activity);
    }

    @Override
    public void accept(String conversationId) {
        activity.initialMessageId.ifPresent(ShowGalleryConsumer.create(activity, conversationId));
    }
}
