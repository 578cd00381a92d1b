/*
 * Connects the counter view's two fields to views found by id in the inflated layout, and clears
 * them again on unbind. A missing id, or a view of the wrong type for the text field, fails at
 * binding with a message naming the field.
 */
package com.drabenex.pictionary.ui.speedguess.view.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.AutoResizeTextView;

public class SpeedGuessPlayerProgressCounterView_ViewBinding implements Unbinder {
  private SpeedGuessPlayerProgressCounterView target;

  public SpeedGuessPlayerProgressCounterView_ViewBinding(
      SpeedGuessPlayerProgressCounterView target, View source) {
    this.target = target;

    target.counterText = Utils.findRequiredViewAsType(source, R.id.counter_text, "field 'counterText'", AutoResizeTextView.class);
    target.counterBackgroundView = Utils.findRequiredView(source, R.id.counter_text_background, "field 'counterBackgroundView'");
  }

  @Override
  public void unbind() {
    SpeedGuessPlayerProgressCounterView target = this.target;
    // Unbind works only once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterText = null;
    target.counterBackgroundView = null;
  }
}
