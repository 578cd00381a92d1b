/*
 * Fills ProductView's three bound child views and its multiplier string when constructed, and sets
 * the views back to null on unbind. The string is read once from the source view's context
 * resources. unbind leaves the string in place. A second unbind throws, because the stored target
 * is cleared first.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ProductView_ViewBinding implements Unbinder {
    private ProductView target;

    public ProductView_ViewBinding(ProductView target, View source) {
        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_resource_image, "field 'productImage'", ImageView.class);
        target.resourceAmount = Utils.findRequiredViewAsType(source, R.id.product_resource_amount, "field 'resourceAmount'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", IconButton.class);

        target.numberMultiplier = source.getContext().getResources().getString(R.string.number_multiplier);
    }

    @Override
    public void unbind() {
        ProductView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.resourceAmount = null;
        target.productPrice = null;
    }
}
