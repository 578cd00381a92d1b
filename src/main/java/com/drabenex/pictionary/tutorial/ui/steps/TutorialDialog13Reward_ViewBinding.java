/*
 * Attaches the hand view to the reward dialog after the base bindings, and detaches it on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog13Reward_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog13Reward target;

  public TutorialDialog13Reward_ViewBinding(TutorialDialog13Reward target, View source) {
    super(target, source);

    this.target = target;

    // This throws with a message naming field 'hand' if R.id.hand is not in the layout.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog13Reward target = this.target;
    // This check turns a second unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
