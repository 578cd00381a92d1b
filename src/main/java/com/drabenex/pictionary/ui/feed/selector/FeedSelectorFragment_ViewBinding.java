/*
 * Connects a FeedSelectorFragment to its inflated layout. The constructor finds the pager, tab
 * layout and root group by id, checks their types, and stores them in the fragment. unbind nulls
 * those three fields and drops the fragment reference. rendererView is not part of this binding.
 */
package com.drabenex.pictionary.ui.feed.selector;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class FeedSelectorFragment_ViewBinding implements Unbinder {
    private FeedSelectorFragment target;

    public FeedSelectorFragment_ViewBinding(FeedSelectorFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.fragment_feed_selector_root, "field 'root'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FeedSelectorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any second unbind fail at the check above instead of
        // silently nulling the fields again.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.root = null;
    }
}
