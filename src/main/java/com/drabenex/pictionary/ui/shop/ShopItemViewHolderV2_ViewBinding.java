/*
 * Looks up the three child views of a shop item cell by id and assigns them to the holder's public
 * fields. Utils.findRequiredViewAsType makes each one required with the declared type, so a
 * missing or mistyped view fails at construction.
 */
package com.drabenex.pictionary.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ShopItemViewHolderV2_ViewBinding implements Unbinder {

    private ShopItemViewHolderV2 holder;

    public ShopItemViewHolderV2_ViewBinding(ShopItemViewHolderV2 holder, View view) {
        this.holder = holder;
        holder.amount = Utils.findRequiredViewAsType(view, R.id.shop_item_amount, "field 'amount'", TextView.class);
        holder.priceButton = Utils.findRequiredViewAsType(view, R.id.shop_item_buy_button, "field 'priceButton'", IconButton.class);
        holder.image = Utils.findRequiredViewAsType(view, R.id.shop_item_image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopItemViewHolderV2 target = holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first makes a second unbind throw; each field is then
        // nulled so the holder no longer holds the views.
        holder = null;

        target.amount = null;
        target.priceButton = null;
        target.image = null;
    }
}
