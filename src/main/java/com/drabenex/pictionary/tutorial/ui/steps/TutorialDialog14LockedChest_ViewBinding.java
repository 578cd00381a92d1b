/*
 * Attaches the hand view of the locked chest dialog to its field and detaches it again, on top of
 * whatever the parent binder handles.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog14LockedChest_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog14LockedChest target;

  public TutorialDialog14LockedChest_ViewBinding(TutorialDialog14LockedChest target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no view with R.id.hand, naming the field in the message.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog14LockedChest target = this.target;
    // A second unbind fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    // Subclass fields are cleared before the parent releases its own bindings.
    super.unbind();
  }
}
