/*
 * End callback for the footer show slide animation; it makes the same onFooterAnimationEnd call as
 * the hide callback, since that method picks visibility from the adapter's current flag.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class FooterShowRunnable implements Runnable {

    private final GalleryPagerAdapter adapter;
    private final View footer;

    private FooterShowRunnable(GalleryPagerAdapter adapter, View footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    public static Runnable create(GalleryPagerAdapter adapter, View footer) {
        return new FooterShowRunnable(adapter, footer);
    }

    @Override
    public void run() {
        adapter.onFooterAnimationEnd(footer);
    }
}
