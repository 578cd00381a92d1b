/*
 * Finds the text item inside a reason row by its id and assigns it to selectableItem; unbind
 * clears it and can run only once.
 */
package com.drabenex.pictionary.ui.report.realtime;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SelectableCustomFontTextView;

public class SelectableReportReasonView_ViewBinding implements Unbinder {
  private SelectableReportReasonView target;

  public SelectableReportReasonView_ViewBinding(SelectableReportReasonView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectableCustomFontTextView.
    target.selectableItem = Utils.findRequiredViewAsType(source, R.id.selectable_report_item, "field 'selectableItem'", SelectableCustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SelectableReportReasonView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectableItem = null;
  }
}
