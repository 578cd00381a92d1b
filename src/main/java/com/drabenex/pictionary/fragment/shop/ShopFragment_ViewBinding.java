/*
 * Binds ShopFragment's six view fields to their layout ids from a source view, and clears them
 * again on unbind.
 */
package com.drabenex.pictionary.fragment.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * The findRequired lookups throw if the id is missing from source or the view has the wrong
   * type, naming the field in the message, so a layout mismatch fails here at binding time.
   */
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mCoinsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_recycler_coins, "field 'mCoinsRecyclerView'", RecyclerView.class);
    target.mGemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_recycler_gems, "field 'mGemsRecyclerView'", RecyclerView.class);
    target.mPacksRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_recycler_packs, "field 'mPacksRecyclerView'", RecyclerView.class);
    target.mCoinsTitle = Utils.findRequiredView(source, R.id.fragment_shop_coins_title, "field 'mCoinsTitle'");
    target.mGemsTitle = Utils.findRequiredView(source, R.id.fragment_shop_gems_title, "field 'mGemsTitle'");
    target.mPacksTitle = Utils.findRequiredView(source, R.id.fragment_shop_packs_title, "field 'mPacksTitle'");
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoinsRecyclerView = null;
    target.mGemsRecyclerView = null;
    target.mPacksRecyclerView = null;
    target.mCoinsTitle = null;
    target.mGemsTitle = null;
    target.mPacksTitle = null;
  }
}
