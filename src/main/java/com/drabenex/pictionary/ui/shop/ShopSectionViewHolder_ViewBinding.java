/*
 * Assigns the four views of a shop section, the nested list, the title and the left and right
 * fabric images, to a ShopSectionViewHolder by id. Each view must exist with the declared type.
 * unbind clears them again.
 */
package com.drabenex.pictionary.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class ShopSectionViewHolder_ViewBinding implements Unbinder {

    private ShopSectionViewHolder holder;

    public ShopSectionViewHolder_ViewBinding(ShopSectionViewHolder holder, View view) {
        this.holder = holder;
        holder.section = Utils.findRequiredViewAsType(view, R.id.section, "field 'section'", RecyclerView.class);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", CustomFontTextView.class);
        holder.fabricLeft = Utils.findRequiredViewAsType(view, R.id.fabric_decoration_left, "field 'fabricLeft'", ImageView.class);
        holder.fabricRight = Utils.findRequiredViewAsType(view, R.id.fabric_decoration_right, "field 'fabricRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopSectionViewHolder target = holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Forgetting the holder before nulling the fields means a repeated unbind throws instead
        // of clearing twice, and the holder no longer keeps the views reachable.
        holder = null;

        target.section = null;
        target.title = null;
        target.fabricLeft = null;
        target.fabricRight = null;
    }
}
