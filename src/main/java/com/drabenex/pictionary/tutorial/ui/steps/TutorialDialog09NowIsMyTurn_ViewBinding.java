/*
 * Binds the hand view of the your-turn dialog after the base bindings, and clears it on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog09NowIsMyTurn_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog09NowIsMyTurn target;

  public TutorialDialog09NowIsMyTurn_ViewBinding(TutorialDialog09NowIsMyTurn target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView raises an exception naming field 'hand' when R.id.hand is absent.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog09NowIsMyTurn target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
