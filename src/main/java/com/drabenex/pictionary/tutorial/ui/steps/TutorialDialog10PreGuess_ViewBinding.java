/*
 * Wires the hand view into the pre-guess dialog after the base bindings, and clears it on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog10PreGuess_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog10PreGuess target;

  public TutorialDialog10PreGuess_ViewBinding(TutorialDialog10PreGuess target, View source) {
    super(target, source);

    this.target = target;

    // This throws, naming field 'hand', if R.id.hand is missing from the layout.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog10PreGuess target = this.target;
    // A repeated unbind is rejected here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
