/*
 * Runs GalleryFragment.onToolbarAnimationEnd once the hide slide finishes; it is passed as the
 * completion callback to SlideAnimation in hideToolbar.
 */
package com.drabenex.crackme.gallery.view;

final class ToolbarHiddenRunnable implements Runnable {
    private final GalleryFragment fragment;

    private ToolbarHiddenRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(GalleryFragment fragment) {
        return new ToolbarHiddenRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.onToolbarAnimationEnd();
    }
}
