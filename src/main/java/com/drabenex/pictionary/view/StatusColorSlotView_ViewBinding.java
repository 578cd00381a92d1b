/*
 * Loads the small palette drawable from resources into the status slot view's mBackground field.
 * Only a resource is bound, so unbind has nothing to clear.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.drabenex.pictionary.R;

public class StatusColorSlotView_ViewBinding implements Unbinder {

  @Deprecated
  public StatusColorSlotView_ViewBinding(StatusColorSlotView target, View source) {
    // The view form delegates to the context form using the view's own context.
    this(target, source.getContext());
  }

  public StatusColorSlotView_ViewBinding(StatusColorSlotView target, Context context) {
    target.mBackground = ContextCompat.getDrawable(context, R.drawable.ic_inventory_detail_palette_small);
  }

  @Override
  public void unbind() {
  }
}
