/*
 * Binds InventoryFragment's recycler and swipe-refresh fields to views found by id in the inflated
 * layout, throwing if either is missing or of another type, and nulls both on unbind.
 */
package com.drabenex.pictionary.fragment.inventory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class InventoryFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws IllegalStateException.
     */
    private InventoryFragment target;

    public InventoryFragment_ViewBinding(InventoryFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InventoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
