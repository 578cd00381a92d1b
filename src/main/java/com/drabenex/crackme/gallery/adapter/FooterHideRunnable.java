/*
 * End callback for the footer hide slide animation; when run it tells the adapter the animation
 * ended, which hides the footer and flips the adapter's footer flag.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class FooterHideRunnable implements Runnable {

    private final GalleryPagerAdapter adapter;
    private final View footer;

    private FooterHideRunnable(GalleryPagerAdapter adapter, View footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    public static Runnable create(GalleryPagerAdapter adapter, View footer) {
        return new FooterHideRunnable(adapter, footer);
    }

    @Override
    public void run() {
        adapter.onFooterAnimationEnd(footer);
    }
}
