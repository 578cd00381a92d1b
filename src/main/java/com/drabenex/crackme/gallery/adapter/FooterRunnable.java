/*
 * Tap callback for a gallery image: running it asks the adapter to toggle the given footer, the
 * same path the page click listener takes.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class FooterRunnable implements Runnable {

    private final GalleryPagerAdapter adapter;
    private final View footer;

    private FooterRunnable(GalleryPagerAdapter adapter, View footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    public static Runnable create(GalleryPagerAdapter adapter, View footer) {
        return new FooterRunnable(adapter, footer);
    }

    @Override
    public void run() {
        adapter.toggleFooter(footer);
    }
}
