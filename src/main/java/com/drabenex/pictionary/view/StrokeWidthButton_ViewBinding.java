/*
 * Connects the button's two image fields to the views with ids stroke and tick in the source view.
 * If either is missing or of the wrong type, it fails with an error naming the field. unbind
 * clears both fields and can run only once.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class StrokeWidthButton_ViewBinding implements Unbinder {
  private StrokeWidthButton target;

  public StrokeWidthButton_ViewBinding(StrokeWidthButton target, View source) {
    this.target = target;

    target.strokeImage = Utils.findRequiredViewAsType(source, R.id.stroke, "field 'strokeImage'", ImageView.class);
    target.tickImage = Utils.findRequiredViewAsType(source, R.id.tick, "field 'tickImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StrokeWidthButton target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strokeImage = null;
    target.tickImage = null;
  }
}
