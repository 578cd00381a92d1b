/*
 * Attaches the hand view to the send-drawing dialog after the base bindings, and detaches it on
 * unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog07SendDrawing_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog07SendDrawing target;

  public TutorialDialog07SendDrawing_ViewBinding(TutorialDialog07SendDrawing target, View source) {
    super(target, source);

    this.target = target;

    // This throws, naming field 'hand', if the layout has no R.id.hand view.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog07SendDrawing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    // The parent's bindings are released last, after this class clears its own field.
    super.unbind();
  }
}
