/*
 * Binds the hand view of the hint dialog on top of the base bindings, and clears it on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog12Hint_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog12Hint target;

  public TutorialDialog12Hint_ViewBinding(TutorialDialog12Hint target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws, citing field 'hand', if the layout has no R.id.hand.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog12Hint target = this.target;
    // After the first unbind, target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
