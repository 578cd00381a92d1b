/*
 * Consumer that holds a conversation id and, when given the initial message id, asks
 * GalleryActivity to add the gallery fragment.
 */
package com.drabenex.crackme.gallery;

final class ShowGalleryConsumer implements com.annimon.stream.function.Consumer<String> {
    private final GalleryActivity activity;
    private final String message;

    private ShowGalleryConsumer(GalleryActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public static com.annimon.stream.function.Consumer<String> create(GalleryActivity activity, String message) {
        return new ShowGalleryConsumer(activity, message);
    }

    @Override
    public void accept(String message) {
        // The stored field is the conversation id and the argument is the message id. Swapping
        // them would open the wrong gallery.
        activity.showGallery(this.message, message);
    }
}
