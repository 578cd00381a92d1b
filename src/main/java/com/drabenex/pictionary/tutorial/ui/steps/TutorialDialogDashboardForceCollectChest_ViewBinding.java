/*
 * Binds the hand view of the dashboard chest dialog after the parent binder has done its work, and
 * clears it again on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialogDashboardForceCollectChest_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialogDashboardForceCollectChest target;

  public TutorialDialogDashboardForceCollectChest_ViewBinding(TutorialDialogDashboardForceCollectChest target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the source view tree has no R.id.hand, so a layout without that view fails at bind
    // time.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialogDashboardForceCollectChest target = this.target;
    // Guards against unbinding twice; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    // The parent unbinds last, after this class has cleared hand.
    super.unbind();
  }
}
