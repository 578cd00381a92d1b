/*
 * A toolbar that clears its title, inflates its own layout into itself with no content insets, and
 * lets callers set the coin and gem counts shown in it. Child views are looked up by id once and
 * then served from a cache.
 */
package com.drabenex.pictionary.ui.shop;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;

import java.util.HashMap;

public final class ShopToolbar extends Toolbar {
    public ShopToolbar(Context context) {
        this(context, null);
    }

    public ShopToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from the three-argument constructor, which the other two delegate to, so every
     * construction path inflates toolbar_shop.
     */
    public final void initView() {
        super.setTitle("");
        LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_shop, this, true);
        this.setContentInsetsAbsolute(0, 0);
    }

    public final void setCoins(int coins) {
        TextView quantityView = (TextView)this.findCachedView(AppIds.Id.status_coins_quantity);
        // The count is shown as plain decimal text, e.g. 1500 becomes "1500".
        CharSequence text = String.valueOf(coins);
        quantityView.setText(text);
    }

    public final void setGems(int gems) {
        TextView quantityView = (TextView)this.findCachedView(AppIds.Id.status_gems_quantity);
        CharSequence text = String.valueOf(gems);
        quantityView.setText(text);
    }

    private HashMap viewCache;

    /**
     * A lookup that finds nothing stores null, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
