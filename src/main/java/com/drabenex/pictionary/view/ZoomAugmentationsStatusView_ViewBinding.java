/*
 * Binding that fills the target's augmentationTextViews array with four TextViews found in the
 * source view, and clears it again on unbind.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ZoomAugmentationsStatusView_ViewBinding implements Unbinder {
  private ZoomAugmentationsStatusView target;

  public ZoomAugmentationsStatusView_ViewBinding(ZoomAugmentationsStatusView target, View source) {
    this.target = target;

    // Array order follows the ids from level one to level four, so index 0 is zoom_level_one; a
    // missing or wrongly typed view fails the lookup, naming the field.
    target.augmentationTextViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.zoom_level_one, "field 'augmentationTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.zoom_level_two, "field 'augmentationTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.zoom_level_three, "field 'augmentationTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.zoom_level_four, "field 'augmentationTextViews'", TextView.class)
    );
  }

  @Override
  public void unbind() {
    ZoomAugmentationsStatusView target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.augmentationTextViews = null;
  }
}
