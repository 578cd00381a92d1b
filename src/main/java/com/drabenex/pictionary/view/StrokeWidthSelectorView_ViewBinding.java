/*
 * Fills the selector's button array with four required StrokeWidthButton views found in the source
 * by id, in the order smaller, small, medium, big. That order decides which Stroke ordinal each
 * button answers to. unbind drops the array and throws if called a second time.
 */
package com.drabenex.pictionary.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class StrokeWidthSelectorView_ViewBinding implements Unbinder {
  private StrokeWidthSelectorView target;

  public StrokeWidthSelectorView_ViewBinding(StrokeWidthSelectorView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming strokeSizePreviewsList if its id is missing or is not
    // a StrokeWidthButton. The four results are packed into the array in the listed order.
    target.strokeSizePreviewsList = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.fragment_drawing_width_smaller, "field 'strokeSizePreviewsList'", StrokeWidthButton.class), Utils.findRequiredViewAsType(source, R.id.fragment_drawing_width_small, "field 'strokeSizePreviewsList'", StrokeWidthButton.class), Utils.findRequiredViewAsType(source, R.id.fragment_drawing_width_medium, "field 'strokeSizePreviewsList'", StrokeWidthButton.class), Utils.findRequiredViewAsType(source, R.id.fragment_drawing_width_big, "field 'strokeSizePreviewsList'", StrokeWidthButton.class));
  }

  @Override
  public void unbind() {
    StrokeWidthSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strokeSizePreviewsList = null;
  }
}
