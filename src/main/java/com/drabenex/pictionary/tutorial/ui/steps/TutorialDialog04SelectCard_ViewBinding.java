/*
 * Binds the hand view of the select-card dialog on top of the base bindings, and clears it on
 * unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog04SelectCard_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog04SelectCard target;

  public TutorialDialog04SelectCard_ViewBinding(TutorialDialog04SelectCard target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming field 'hand' if the layout lacks R.id.hand.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog04SelectCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    // The base bindings are released last, the reverse of the order the constructor used.
    super.unbind();
  }
}
