/*
 * Renders one section's items. Each ShopItemModel already carries the amount text, icons and price
 * text, and bindItem copies them onto a ShopItemViewHolderV2 and forwards clicks with the wrapped
 * ShopItemV2.
 */
package com.drabenex.pictionary.ui.shop;

import android.view.View;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.BaseListAdapter;
import com.drabenex.pictionary.model.shop.ShopItemV2;

public class ShopItemAdapter extends BaseListAdapter<ShopItemModel, ShopItemViewHolderV2> {

    private OnItemClickListener itemClickListener;

    @Override
    public ShopItemViewHolderV2 createItemViewHolder(View view, int viewType) {
        return new ShopItemViewHolderV2(view);
    }

    @Override
    public void bindItem(ShopItemViewHolderV2 holder, ShopItemModel item, int position) {
        holder.amount.setText(item.amountText);
        holder.image.setImageResource(item.marketIcon);
        holder.priceButton.setDrawable(item.priceIcon);
        holder.priceButton.setSecondaryText(item.priceText);
        holder.priceButton.setSecondaryTextColor(R.color.white);

        // A new click listener is set on each bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {

            // A null listener is allowed; taps are then ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(item.shopItem);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_item;
    }

    public ShopItemAdapter(OnItemClickListener adapter) {
        itemClickListener = adapter;
    }

    public interface OnItemClickListener {
        void onItemClicked(ShopItemV2 item);
    }

}
