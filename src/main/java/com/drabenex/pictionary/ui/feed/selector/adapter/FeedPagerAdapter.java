package com.drabenex.pictionary.ui.feed.selector.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabenex.pictionary.ui.feed.FeedFragment;

import java.util.List;

/**
 * One FeedFragment per page, all drawing through the selector's renderer.
 */
public class FeedPagerAdapter extends FragmentPagerAdapter {

    private final List<FeedSelectorItem> items;
    private final FeedFragment.DrawingRenderer renderer;

    public FeedPagerAdapter(FragmentManager fragmentManager, List<FeedSelectorItem> items, FeedFragment.DrawingRenderer renderer) {
        super(fragmentManager);
        this.items = items;
        this.renderer = renderer;
    }

    @Override
    public Fragment getItem(int position) {
        FeedFragment page = FeedFragment.newInstance(items.get(position).isGallery());
        page.setDrawingRenderer(renderer);
        return page;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
