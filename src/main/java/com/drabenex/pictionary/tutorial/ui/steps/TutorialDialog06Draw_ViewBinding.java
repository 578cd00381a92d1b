/*
 * Binds the hand view of the drawing dialog over the base bindings, and clears it on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog06Draw_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog06Draw target;

  public TutorialDialog06Draw_ViewBinding(TutorialDialog06Draw target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws an exception naming field 'hand' if R.id.hand is missing.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog06Draw target = this.target;
    // This check makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
