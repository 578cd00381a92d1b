/*
 * Finds each annotated view field of SpeedGuessActivity by id in the given source view and assigns
 * it, failing if a required view is missing or of the wrong type. unbind later clears all those
 * fields, and a second call is refused.
 */
package com.drabenex.pictionary.ui.speedguess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.ui.speedguess.powerup.view.SpeedGuessPowerUpPanelView;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessTimeBarView;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessInputView;
import com.drabenex.pictionary.ui.speedguess.view.player.SpeedGuessPlayerProgressView;
import com.drabenex.tools.widget.OutlineTextView;

public class SpeedGuessActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; setting it to null marks the bindings as cleared.
   */
  private SpeedGuessActivity target;

  public SpeedGuessActivity_ViewBinding(SpeedGuessActivity target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the error raised when the id
    // is absent or the view has another type.
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawing_view, "field 'drawingView'", DrawAreaView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SpeedGuessToolbar.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", SpeedGuessInputView.class);
    target.timeBarView = Utils.findRequiredViewAsType(source, R.id.time_bar_view, "field 'timeBarView'", SpeedGuessTimeBarView.class);
    target.myProgressView = Utils.findRequiredViewAsType(source, R.id.my_progress_view, "field 'myProgressView'", SpeedGuessPlayerProgressView.class);
    target.opponentProgressView = Utils.findRequiredViewAsType(source, R.id.opponent_progress_view, "field 'opponentProgressView'", SpeedGuessPlayerProgressView.class);
    target.feedbackTextView = Utils.findRequiredViewAsType(source, R.id.feedback_text_view, "field 'feedbackTextView'", OutlineTextView.class);
    // Fields declared as plain View use findRequiredView, which checks presence only, with no type
    // cast.
    target.timeOutView = Utils.findRequiredView(source, R.id.timeout_view, "field 'timeOutView'");
    target.timeOutWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'timeOutWord'", TextView.class);
    target.clickInterceptorView = Utils.findRequiredView(source, R.id.click_interceptor, "field 'clickInterceptorView'");
    target.sheetAnimationWrapper = Utils.findRequiredView(source, R.id.sheet_animation_wrapper, "field 'sheetAnimationWrapper'");
    target.sheetCanvasView = Utils.findRequiredView(source, R.id.sheet_canvas_view, "field 'sheetCanvasView'");
    target.sheetFoldView = Utils.findRequiredView(source, R.id.sheet_fold_view, "field 'sheetFoldView'");
    target.powerUpsView = Utils.findRequiredViewAsType(source, R.id.power_ups_view, "field 'powerUpsView'", SpeedGuessPowerUpPanelView.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeedGuessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind takes the throwing path above.
    this.target = null;

    // Each bound field is set to null so the activity no longer holds references to its views
    // after unbinding.
    target.drawingView = null;
    target.toolbar = null;
    target.inputView = null;
    target.timeBarView = null;
    target.myProgressView = null;
    target.opponentProgressView = null;
    target.feedbackTextView = null;
    target.timeOutView = null;
    target.timeOutWord = null;
    target.clickInterceptorView = null;
    target.sheetAnimationWrapper = null;
    target.sheetCanvasView = null;
    target.sheetFoldView = null;
    target.powerUpsView = null;
    target.countDownTextView = null;
  }
}
