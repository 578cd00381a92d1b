/*
 * Binds NotEnoughCurrencyDialogFragment to its inflated layout. The constructor looks up the
 * message TextView, sends dismiss taps to dismissClicked through a debouncing listener and loads
 * both message strings. unbind() releases the view reference and the listener, and may be called
 * only once.
 */
package com.drabenex.pictionary.fragment.shop;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class NotEnoughCurrencyDialogFragment_ViewBinding implements Unbinder {
    private NotEnoughCurrencyDialogFragment target;

    private View dismissView;

    public NotEnoughCurrencyDialogFragment_ViewBinding(final NotEnoughCurrencyDialogFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the quoted field or method if the id is
        // missing from the layout, or, for the typed lookup, if the view is not a TextView.
        target.mNotEnoughText = Utils.findRequiredViewAsType(source, R.id.not_enough_currency_text, "field 'mNotEnoughText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_currency_dismiss, "method 'dismissClicked'");
        dismissView = view;
        // The debouncing listener filters rapid repeat taps, so dismissClicked is not run twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissClicked();
            }
        });
        // The strings are read once, at bind time, from the layout's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mNotEnoughCoins = res.getString(R.string.not_enough_coins);
        target.mNotEnoughGems = res.getString(R.string.not_enough_gems);
    }

    @Override
    public void unbind() {
        NotEnoughCurrencyDialogFragment target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The string fields are left as they are; only the view reference and the click listener
        // are released.
        target.mNotEnoughText = null;

        // Detaching the listener stops the button from holding a reference to the fragment.
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
