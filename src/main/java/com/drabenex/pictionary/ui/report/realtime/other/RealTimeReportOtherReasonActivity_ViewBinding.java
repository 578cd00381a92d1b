/*
 * Finds the other-reason screen's toolbar and comment field by id and assigns them to its fields;
 * unbind clears both and cannot run twice.
 */
package com.drabenex.pictionary.ui.report.realtime.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.widget.CustomFontEditText;

public class RealTimeReportOtherReasonActivity_ViewBinding implements Unbinder {
  private RealTimeReportOtherReasonActivity target;

  public RealTimeReportOtherReasonActivity_ViewBinding(RealTimeReportOtherReasonActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view type differs, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.report_real_time_other_reason_toolbar, "field 'toolbar'", WoloxToolbar.class);
    target.reportComment = Utils.findRequiredViewAsType(source, R.id.report_comment, "field 'reportComment'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    RealTimeReportOtherReasonActivity target = this.target;
    // target is cleared just below, so calling unbind again throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reportComment = null;
  }
}
