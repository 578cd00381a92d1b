/*
 * Fills DrawingToolView's bound fields. The two views are looked up by id with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type, and the
 * dimension is resolved to pixels. unbind clears the view references once and throws on a second
 * call. The primitive margin is left as it is.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

public class DrawingToolView_ViewBinding implements Unbinder {
  private DrawingToolView target;

  public DrawingToolView_ViewBinding(DrawingToolView target, View source) {
    this.target = target;

    target.toolImage = Utils.findRequiredViewAsType(source, R.id.brush_image, "field 'toolImage'", ImageView.class);
    target.tryItLabel = Utils.findRequiredViewAsType(source, R.id.video_reward_label, "field 'tryItLabel'", CustomFontTextView.class);
    target.mHorizontalMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small_more);
  }

  @Override
  public void unbind() {
    DrawingToolView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check
    // above.
    this.target = null;

    target.toolImage = null;
    target.tryItLabel = null;
  }
}
