/*
 * ButterKnife binding for MatchesCategoryTabView that collects the three tab TextViews into one
 * array and clears it on unbind.
 */
package com.drabenex.pictionary.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class MatchesCategoryTabView_ViewBinding implements Unbinder {
    private MatchesCategoryTabView target;

    @UiThread
    public MatchesCategoryTabView_ViewBinding(MatchesCategoryTabView target, View source) {
        this.target = target;

        // Array order is your turn, their turn, finished, and setupTabs relies on it for tab
        // indices 0, 1 and 2. An absent id throws.
        target.mTabsTextViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.category_tab_your_turn, "field 'mTabsTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.category_tab_their_turn, "field 'mTabsTextViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.category_tab_finished, "field 'mTabsTextViews'", TextView.class));
    }

    @Override
    public void unbind() {
        MatchesCategoryTabView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabsTextViews = null;
    }
}
