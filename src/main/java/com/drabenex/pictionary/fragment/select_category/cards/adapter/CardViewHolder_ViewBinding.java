/*
 * Assigns CardViewHolder's cardImage from the item view and sets it back to null on unbind.
 */
package com.drabenex.pictionary.fragment.select_category.cards.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Throws if no view with id card_image exists or it is not an ImageView; the quoted field name
    // appears in that error.
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImage = null;
  }
}
