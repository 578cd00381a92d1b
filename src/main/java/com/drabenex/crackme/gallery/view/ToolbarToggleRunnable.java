/*
 * Callback given to GalleryPagerAdapter; running it calls GalleryFragment.toggleToolbar, which
 * slides the toolbar out or back in.
 */
package com.drabenex.crackme.gallery.view;

final class ToolbarToggleRunnable implements Runnable {
    private final GalleryFragment fragment;

    private ToolbarToggleRunnable(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(GalleryFragment fragment) {
        return new ToolbarToggleRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.toggleToolbar();
    }
}
