/*
 * Runs the first-creation load for GalleryActivity. It fills the id fields from the intent extras
 * first, because subscribeToInitialMessage reads those fields right after.
 */
package com.drabenex.crackme.gallery;

final class LoadGalleryRunnable implements Runnable {
    private final GalleryActivity activity;

    private LoadGalleryRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(GalleryActivity activity) {
        return new LoadGalleryRunnable(activity);
    }

    @Override
    public void run() {
        activity.loadConversation();
        activity.subscribeToInitialMessage();
    }
}
