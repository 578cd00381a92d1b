/*
 * Finds the five row views of a ShopItemViewHolder by id, casting each typed one to its field's
 * class, and releases them on unbind.
 */
package com.drabenex.pictionary.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ShopItemViewHolder_ViewBinding implements Unbinder {
  private ShopItemViewHolder target;

  public ShopItemViewHolder_ViewBinding(ShopItemViewHolder target, View source) {
    this.target = target;

    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.adapter_shop_item_amount, "field 'mAmountText'", TextView.class);
    target.mRemainingText = Utils.findRequiredViewAsType(source, R.id.adapter_shop_item_remaining, "field 'mRemainingText'", TextView.class);
    // The view with the price id must be an IconButton in the row layout, or the typed lookup
    // throws and names mPriceButton.
    target.mPriceButton = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPriceButton'", IconButton.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.adapter_shop_item_image, "field 'mImageView'", ImageView.class);
    // The promo view is kept as a plain View, so any view type is accepted for that id.
    target.mPromoView = Utils.findRequiredView(source, R.id.adapter_shop_item_promo, "field 'mPromoView'");
  }

  @Override
  public void unbind() {
    ShopItemViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountText = null;
    target.mRemainingText = null;
    target.mPriceButton = null;
    target.mImageView = null;
    target.mPromoView = null;
  }
}
