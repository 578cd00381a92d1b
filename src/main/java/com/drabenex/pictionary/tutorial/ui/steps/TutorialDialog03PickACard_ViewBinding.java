/*
 * Attaches the hand view to the pick-a-card dialog after the base bindings, and detaches it on
 * unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog03PickACard_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog03PickACard target;

  public TutorialDialog03PickACard_ViewBinding(TutorialDialog03PickACard target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView raises an exception naming field 'hand' if R.id.hand is missing.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog03PickACard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
