/*
 * Finds the activity's toolbar, both drawing views and the reasons layout by id in the given root
 * view and assigns them to its fields; unbind sets those fields back to null.
 */
package com.drabenex.pictionary.ui.report.realtime;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.report.SelectableDrawingView;
import com.drabenex.pictionary.view.WoloxToolbar;

public class RealTimeReportActivity_ViewBinding implements Unbinder {
  private RealTimeReportActivity target;

  public RealTimeReportActivity_ViewBinding(RealTimeReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.report_real_time_toolbar, "field 'toolbar'", WoloxToolbar.class);
    target.teammateDrawing = Utils.findRequiredViewAsType(source, R.id.teammate_drawing, "field 'teammateDrawing'", SelectableDrawingView.class);
    target.opponentDrawing = Utils.findRequiredViewAsType(source, R.id.opponent_drawing, "field 'opponentDrawing'", SelectableDrawingView.class);
    target.reportReasons = Utils.findRequiredViewAsType(source, R.id.report_reasons, "field 'reportReasons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealTimeReportActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teammateDrawing = null;
    target.opponentDrawing = null;
    target.reportReasons = null;
  }
}
