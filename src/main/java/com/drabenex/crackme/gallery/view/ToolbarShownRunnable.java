/*
 * Completion callback for the show slide in showToolbar; it runs
 * GalleryFragment.onToolbarAnimationEnd to set the toolbar's final visibility.
 */
package com.drabenex.crackme.gallery.view;

final class ToolbarShownRunnable implements Runnable {
    private final GalleryFragment fragment;

    private ToolbarShownRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(GalleryFragment fragment) {
        return new ToolbarShownRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.onToolbarAnimationEnd();
    }
}
