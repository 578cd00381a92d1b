/*
 * Looks up SelectableDrawingView's image and check box in a source view and assigns them, throwing
 * if either is missing or of the wrong type. Unbind nulls both fields.
 */
package com.drabenex.pictionary.ui.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class SelectableDrawingView_ViewBinding implements Unbinder {
  private SelectableDrawingView target;

  public SelectableDrawingView_ViewBinding(SelectableDrawingView target, View source) {
    this.target = target;

    target.drawing = Utils.findRequiredViewAsType(source, R.id.selectable_drawing, "field 'drawing'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.selectable_drawing_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectableDrawingView target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawing = null;
    target.checkBox = null;
  }
}
