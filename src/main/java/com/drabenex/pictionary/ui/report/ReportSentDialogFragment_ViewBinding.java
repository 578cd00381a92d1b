/*
 * Connects ReportSentDialogFragment's view fields to views found in an inflated layout and routes
 * taps on the continue button to continueClick. The constructor does every lookup at once. Unbind
 * clears those same fields and the click listener, and it may run only once.
 */
package com.drabenex.pictionary.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.SparklesAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class ReportSentDialogFragment_ViewBinding implements Unbinder {
  private ReportSentDialogFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View continueView;

  public ReportSentDialogFragment_ViewBinding(final ReportSentDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type; the quoted text names the field
    // in that error.
    target.sparklesLeftAnimationView = Utils.findRequiredViewAsType(source, R.id.report_sent_sparkles_left, "field 'sparklesLeftAnimationView'", SparklesAnimationView.class);
    target.sparklesRightAnimationView = Utils.findRequiredViewAsType(source, R.id.report_sent_sparkles_right, "field 'sparklesRightAnimationView'", SparklesAnimationView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.report_sent_title, "field 'title'", AutoResizeTextView.class);
    target.characterImage = Utils.findRequiredViewAsType(source, R.id.report_sent_image, "field 'characterImage'", ImageView.class);
    target.reportSheet = Utils.findRequiredViewAsType(source, R.id.report_sent_sheet, "field 'reportSheet'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.fragment_report_sent_continue, "field 'continueButton' and method 'continueClick'");
    target.continueButton = Utils.castView(view, R.id.fragment_report_sent_continue, "field 'continueButton'", CustomFontButton.class);
    continueView = view;
    // The debouncing listener collapses rapid repeat taps before continueClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.continueClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportSentDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sparklesLeftAnimationView = null;
    target.sparklesRightAnimationView = null;
    target.title = null;
    target.characterImage = null;
    target.reportSheet = null;
    target.continueButton = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
