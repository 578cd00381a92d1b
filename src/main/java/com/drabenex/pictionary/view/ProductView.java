/*
 * Shows one shop item as a vertical, horizontally centered stack of an icon, an amount line and a
 * price button. Every constructor inflates the layout into this view and binds the child views and
 * the multiplier format string. setProduct relies on those fields, so it works only after
 * construction has finished.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.utils.ShopIcons;

public class ProductView extends LinearLayout {

    @BindView(R.id.product_resource_image)
    protected ImageView productImage;
    @BindView(R.id.product_resource_amount)
    protected TextView resourceAmount;
    @BindView(R.id.product_price)
    protected IconButton productPrice;

    @BindString(R.string.number_multiplier)
    String numberMultiplier;

    public ProductView(Context context) {
        super(context);
        initView();
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_product, this);
        ButterKnife.bind(this);
        // Orientation and gravity are set on this LinearLayout itself, so they place the children
        // that were just inflated into it.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setProduct(ShopItem product) {
        productImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), ShopIcons.getMiniShopIcon(product), null));
        // numberMultiplier is used as a format pattern, with the item's amount as its only
        // argument.
        resourceAmount.setText(String.format(numberMultiplier, product.getAmount()));
        // The price button and the item are handed to ShopIcons, which fills in the button.
        ShopIcons.bindShopItem(productPrice, product);
    }
}
