/*
 * Fills ZoomLevelIndicatorView's four bound fields by id from the given view, checking
 * progressContainer as a LinearLayout, and nulls them all on unbind. A missing id or a wrong type
 * makes the constructor throw.
 */
package com.drabenex.pictionary.ui.drawing.zoom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ZoomLevelIndicatorView_ViewBinding implements Unbinder {
  private ZoomLevelIndicatorView target;

  public ZoomLevelIndicatorView_ViewBinding(ZoomLevelIndicatorView target, View source) {
    this.target = target;

    target.zoomMoreView = Utils.findRequiredView(source, R.id.zoom_more_textview, "field 'zoomMoreView'");
    target.zoomLessView = Utils.findRequiredView(source, R.id.zoom_less_textview, "field 'zoomLessView'");
    target.indicatorProgressView = Utils.findRequiredView(source, R.id.zoom_indicator_progress_view, "field 'indicatorProgressView'");
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.zoom_bar_progress_container, "field 'progressContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZoomLevelIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later unbind with
    // IllegalStateException.
    this.target = null;

    target.zoomMoreView = null;
    target.zoomLessView = null;
    target.indicatorProgressView = null;
    target.progressContainer = null;
  }
}
