/*
 * ButterKnife view binding for OpenChestTutorialDialog. The constructor assigns the hand view on
 * top of the parent binding, and unbind clears it before delegating to the parent.
 */
package com.drabenex.pictionary.fragment.chest;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class OpenChestTutorialDialog_ViewBinding extends TutorialDialog_ViewBinding {
  private OpenChestTutorialDialog target;

  public OpenChestTutorialDialog_ViewBinding(OpenChestTutorialDialog target, View view) {
    super(target, view);

    this.target = target;

    // findRequiredView throws if the layout has no view with id hand.
    target.hand = Utils.findRequiredView(view, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    OpenChestTutorialDialog target = this.target;
    // A second unbind call fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
