/*
 * Binds ShopItemDialogFragment to its layout. The constructor resolves the six view fields,
 * attaches debouncing click listeners that call buyClicked and dismissClicked, and loads the
 * confirm string. unbind() nulls the view fields and detaches both listeners, and a second unbind
 * throws.
 */
package com.drabenex.pictionary.fragment.shop;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.IconButton;

public class ShopItemDialogFragment_ViewBinding implements Unbinder {
    private ShopItemDialogFragment target;

    private View purchaseView;
    private View dismissView;

    public ShopItemDialogFragment_ViewBinding(final ShopItemDialogFragment target, View source) {
        this.target = target;

        View view;
        // The purchase container is both a field and the buy click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.fragment_shop_item_dialog_button_container, "field 'buttonPurchase' and method 'buyClicked'");
        target.buttonPurchase = view;
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyClicked();
            }
        });
        // Typed lookups also fail if the view found is not of the expected class.
        target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_item_dialog_button, "field 'mBuyButton'", IconButton.class);
        target.mAmountText = Utils.findRequiredViewAsType(source, R.id.fragment_shop_item_dialog_amount, "field 'mAmountText'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_item_dialog_image, "field 'mImageView'", ImageView.class);
        target.mTitleView = Utils.findRequiredView(source, R.id.fragment_shop_item_dialog_title, "field 'mTitleView'");
        target.mCongratsView = Utils.findRequiredView(source, R.id.fragment_shop_item_dialog_congrats, "field 'mCongratsView'");
        // The dismiss button is only a click target and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.fragment_currency_dismiss, "method 'dismissClicked'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissClicked();
            }
        });
        // The confirm string is read once, at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mConfirmString = res.getString(R.string.confirm);
    }

    @Override
    public void unbind() {
        ShopItemDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mConfirmString is not cleared; only view references are nulled.
        target.buttonPurchase = null;
        target.mBuyButton = null;
        target.mAmountText = null;
        target.mImageView = null;
        target.mTitleView = null;
        target.mCongratsView = null;

        // Detaching both listeners stops the views from holding a reference to the fragment after
        // unbind.
        purchaseView.setOnClickListener(null);
        purchaseView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
