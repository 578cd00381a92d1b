/*
 * Wires the hand view into the opponent-selection dialog after the base bindings, and undoes that
 * on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog02SelectOpponentLeo_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog02SelectOpponentLeo target;

  public TutorialDialog02SelectOpponentLeo_ViewBinding(TutorialDialog02SelectOpponentLeo target, View source) {
    super(target, source);

    this.target = target;

    // Throws with a message naming field 'hand' when R.id.hand is absent from the layout.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog02SelectOpponentLeo target = this.target;
    // Once target has been cleared, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
