/*
 * Binds the mini shop layout's views and strings into a MiniShopDialogFragment and undoes it in
 * unbind. The constructor looks up each required view, wires the dismiss button and reads the two
 * title strings; unbind clears those fields and the click listener and works only once.
 */
package com.drabenex.pictionary.fragment.minishop;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.ProductView;

public class MiniShopDialogFragment_ViewBinding implements Unbinder {
  private MiniShopDialogFragment target;

  private View dismissView;

  public MiniShopDialogFragment_ViewBinding(final MiniShopDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without any
    // bound view fails at bind time.
    target.currenciesDivider = Utils.findRequiredView(source, R.id.minishop_currencies_divider, "field 'currenciesDivider'");
    target.coinsAmountView = Utils.findRequiredViewAsType(source, R.id.minishop_coins_amount, "field 'coinsAmountView'", TextView.class);
    target.gemsAmountView = Utils.findRequiredViewAsType(source, R.id.minishop_gems_amount, "field 'gemsAmountView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.minishop_title, "field 'titleView'", TextView.class);
    // The dismiss view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.minishop_dismiss, "method 'dismissClicked'");
    dismissView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissClicked();
      }
    });
    // Array order 0, 1, 2 matches the slot index onReady passes to onProductClicked.
    target.productViews = Utils.arrayOf(Utils.<ProductView>findRequiredViewAsType(source, R.id.minishop_product_0, "field 'productViews'", ProductView.class), Utils.<ProductView>findRequiredViewAsType(source, R.id.minishop_product_1, "field 'productViews'", ProductView.class), Utils.<ProductView>findRequiredViewAsType(source, R.id.minishop_product_2, "field 'productViews'", ProductView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notEnoughCoinsString = res.getString(R.string.get_more_coins);
    target.notEnoughGemsString = res.getString(R.string.get_more_gems);
  }

  @Override
  public void unbind() {
    MiniShopDialogFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currenciesDivider = null;
    target.coinsAmountView = null;
    target.gemsAmountView = null;
    target.titleView = null;
    target.productViews = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
