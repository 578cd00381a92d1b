/*
 * Binds ShopFragmentV2.mainRecyclerView to the R.id.main_list view in its constructor and clears
 * it in unbind. Unbind works once, and a second call throws IllegalStateException.
 */
package com.drabenex.pictionary.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ShopFragmentV2_ViewBinding implements Unbinder {

    private ShopFragmentV2 fragment;

    public ShopFragmentV2_ViewBinding(ShopFragmentV2 fragment, View view) {
        this.fragment = fragment;
        fragment.mainRecyclerView = Utils.findRequiredViewAsType(view, R.id.main_list, "field 'mainRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopFragmentV2 target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind hit the guard above.
        fragment = null;

        target.mainRecyclerView = null;
    }
}
