/*
 * Connects TurnBasedReportActivity's bound fields and click handlers to views found inside a
 * source view. The constructor looks up each view by id and assigns the comment field, the
 * switcher and the toolbar. It also attaches debouncing click listeners that call the matching
 * activity method, casting the clicked view to that method's parameter type. unbind reverses every
 * step, clearing the fields and listeners so the activity's views no longer refer back to it.
 */
package com.drabenex.pictionary.ui.report.turnbased;

import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SelectableCustomFontTextView;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.widget.CustomFontEditText;

public class TurnBasedReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private TurnBasedReportActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View otherView;

  private View drawingInappropriateView;

  private View userCheatedView;

  private View drawingEmptyView;

  private View wordErrorView;

  private View wordInappropriateView;

  public TurnBasedReportActivity_ViewBinding(final TurnBasedReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view with the id is missing or has the wrong type, and
    // the quoted text names the field in that failure.
    target.commentToReport = Utils.findRequiredViewAsType(source, R.id.report_comment, "field 'commentToReport'", CustomFontEditText.class);
    target.contentSwitcher = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentSwitcher'", ViewSwitcher.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", WoloxToolbar.class);
    view = Utils.findRequiredView(source, R.id.other, "method 'onOther'");
    otherView = view;
    // Every listener here is a DebouncingOnClickListener, so quick repeated taps on these rows are
    // debounced before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_report_drawing_inappropriate, "method 'onInnapropiateDrawing'");
    drawingInappropriateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to the handler's parameter type,
        // SelectableCustomFontTextView, so the handler gets the tapped row itself.
        target.onInnapropiateDrawing(Utils.castParam(clicked, "doClick", 0, "onInnapropiateDrawing", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_report_user_cheated, "method 'onUserCheated'");
    userCheatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserCheated(Utils.castParam(clicked, "doClick", 0, "onUserCheated", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_report_drawing_empty, "method 'onDrawingIsEmpty'");
    drawingEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawingIsEmpty(Utils.castParam(clicked, "doClick", 0, "onDrawingIsEmpty", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_report_word_error, "method 'onWordError'");
    wordErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWordError(Utils.castParam(clicked, "doClick", 0, "onWordError", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_report_word_inappropriate, "method 'onWordInappropiate'");
    wordInappropriateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWordInappropiate(Utils.castParam(clicked, "doClick", 0, "onWordInappropiate", 0));
      }
    });
    // The five reason ids are looked up again to fill the array, in the same order as the
    // @BindViews list. The Other row is left out of it.
    target.selectables = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_report_drawing_inappropriate, "field 'selectables'", SelectableCustomFontTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_report_user_cheated, "field 'selectables'", SelectableCustomFontTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_report_drawing_empty, "field 'selectables'", SelectableCustomFontTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_report_word_error, "field 'selectables'", SelectableCustomFontTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_report_word_inappropriate, "field 'selectables'", SelectableCustomFontTextView.class));
  }

  @Override
  public void unbind() {
    TurnBasedReportActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentToReport = null;
    target.contentSwitcher = null;
    target.toolbar = null;
    target.selectables = null;

    // Removing each listener lets these rows stop referring to the activity once the screen is
    // gone.
    otherView.setOnClickListener(null);
    otherView = null;
    drawingInappropriateView.setOnClickListener(null);
    drawingInappropriateView = null;
    userCheatedView.setOnClickListener(null);
    userCheatedView = null;
    drawingEmptyView.setOnClickListener(null);
    drawingEmptyView = null;
    wordErrorView.setOnClickListener(null);
    wordErrorView = null;
    wordInappropriateView.setOnClickListener(null);
    wordInappropriateView = null;
  }
}
