/*
 * Runnable used when the intent has no extras bundle at all. It makes GalleryActivity throw
 * IllegalArgumentException, which propagates out of onCreate.
 */
package com.drabenex.crackme.gallery;

final class MissingConversationRunnable implements Runnable {
    private final GalleryActivity activity;

    private MissingConversationRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(GalleryActivity activity) {
        return new MissingConversationRunnable(activity);
    }

    @Override
    public void run() {
        activity.failMissingConversation();
    }
}
