/*
 * Fills the slot view's margin and drawable fields from the resources of the given context.
 * getDimensionPixelSize turns the margins into whole pixels. No views are looked up, so unbind has
 * nothing to release.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.drabenex.pictionary.R;

public class SelectableColorSlotView_ViewBinding implements Unbinder {

  @Deprecated
  public SelectableColorSlotView_ViewBinding(SelectableColorSlotView target, View source) {
    // The view-based form uses the view's own context.
    this(target, source.getContext());
  }

  public SelectableColorSlotView_ViewBinding(SelectableColorSlotView target, Context context) {
    Resources res = context.getResources();
    target.mLeftMargin = res.getDimensionPixelSize(R.dimen.spacing_medium_extra);
    target.mTopMargin = res.getDimensionPixelSize(R.dimen.spacing_small_more);
    target.mCheckDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gameplay_check);
    target.mPalleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_gameplay_palette);
  }

  @Override
  public void unbind() {
  }
}
