/*
 * Holds one shop section's views: the nested RecyclerView for items, the title text and two fabric
 * decoration images. They are bound in the constructor and filled by ShopSectionAdapter.bindItem
 * through setTitle and setFabricColor.
 */
package com.drabenex.pictionary.ui.shop;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class ShopSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.section)
    public RecyclerView section;
    @BindView(R.id.title)
    public CustomFontTextView title;
    @BindView(R.id.fabric_decoration_left)
    public ImageView fabricLeft;
    @BindView(R.id.fabric_decoration_right)
    public ImageView fabricRight;

    public ShopSectionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setFabricColor(int fabricColor) {
        // mutate() gives each ImageView its own drawable state, so tinting one section's fabric
        // does not tint other views that share the same drawable resource.
        fabricLeft.getDrawable().mutate();
        fabricRight.getDrawable().mutate();
        fabricLeft.setColorFilter(fabricColor, PorterDuff.Mode.MULTIPLY);
        fabricRight.setColorFilter(fabricColor, PorterDuff.Mode.MULTIPLY);
    }
}
