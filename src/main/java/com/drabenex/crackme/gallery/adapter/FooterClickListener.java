/*
 * Click listener bound to one pager adapter and one page footer; each click asks the adapter to
 * toggle that footer, subject to the adapter's 500 ms tap debounce.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {

    private final GalleryPagerAdapter adapter;
    private final View footer;

    private FooterClickListener(GalleryPagerAdapter adapter, View footer) {
        this.adapter = adapter;
        this.footer = footer;
    }

    public static View.OnClickListener create(GalleryPagerAdapter adapter, View footer) {
        return new FooterClickListener(adapter, footer);
    }

    @Override
    public void onClick(View v) {
        adapter.toggleFooter(footer);
    }
}
