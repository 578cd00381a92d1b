/*
 * Assigns CardView's word, category and pencil image fields from the inflated layout, checking
 * each view's id and type, and sets all three back to null on unbind.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class CardView_ViewBinding implements Unbinder {
  private CardView target;

  public CardView_ViewBinding(CardView target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has a different type; the quoted name
    // identifies the field in the message.
    target.mWord = Utils.findRequiredViewAsType(source, R.id.card_word, "field 'mWord'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.card_category, "field 'mCategory'", TextView.class);
    target.mPencilBoy = Utils.findRequiredViewAsType(source, R.id.card_pencil_boy, "field 'mPencilBoy'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWord = null;
    target.mCategory = null;
    target.mPencilBoy = null;
  }
}
