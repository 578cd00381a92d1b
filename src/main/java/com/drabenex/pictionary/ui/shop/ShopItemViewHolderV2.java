/*
 * Holds the amount text, price IconButton and image of one shop item cell, bound by ButterKnife in
 * the constructor so ShopItemAdapter can set them directly.
 */
package com.drabenex.pictionary.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ShopItemViewHolderV2 extends RecyclerView.ViewHolder {

    @BindView(R.id.shop_item_amount)
    public TextView amount;
    @BindView(R.id.shop_item_buy_button)
    public IconButton priceButton;
    @BindView(R.id.shop_item_image)
    public ImageView image;

    public ShopItemViewHolderV2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
