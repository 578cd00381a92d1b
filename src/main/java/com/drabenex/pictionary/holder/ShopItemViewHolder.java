/*
 * Holds the views of one shop list row. They are looked up once when the holder is created, so the
 * adapter can fill them on each bind without searching the row again.
 */
package com.drabenex.pictionary.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_shop_item_amount) public TextView mAmountText;
    @BindView(R.id.adapter_shop_item_remaining) public TextView mRemainingText;
    @BindView(R.id.product_price) public IconButton mPriceButton;
    @BindView(R.id.adapter_shop_item_image) public ImageView mImageView;
    @BindView(R.id.adapter_shop_item_promo) public View mPromoView;

    public ShopItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
