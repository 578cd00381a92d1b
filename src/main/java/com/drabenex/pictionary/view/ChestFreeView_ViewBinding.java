/*
 * Binds the six view fields of a ChestFreeView to children of a source view by id, and clears them
 * again on unbind.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ChestFreeView_ViewBinding implements Unbinder {
  private ChestFreeView target;

  public ChestFreeView_ViewBinding(ChestFreeView target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.animChestFreeView = Utils.findRequiredViewAsType(source, R.id.anim_chest_free_view, "field 'animChestFreeView'", CompoundAnimationView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.counter_chest_free_view, "field 'countDownView'", AutoResizeTextView.class);
    target.titleCompactVersion = Utils.findRequiredViewAsType(source, R.id.text_chest_free_view_compact_version, "field 'titleCompactVersion'", AutoResizeTextView.class);
    target.titleFullVersion = Utils.findRequiredViewAsType(source, R.id.text_chest_free_view, "field 'titleFullVersion'", AutoResizeTextView.class);
    target.sheetContainer = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'sheetContainer'", RelativeLayout.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.open_button_chest_free_view, "field 'openButton'", UnderlineTextView.class);
  }

  @Override
  public void unbind() {
    ChestFreeView target = this.target;
    // The target is dropped on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the child views the target held.
    target.animChestFreeView = null;
    target.countDownView = null;
    target.titleCompactVersion = null;
    target.titleFullVersion = null;
    target.sheetContainer = null;
    target.openButton = null;
  }
}
