/*
 * Connects the hand view of the select-tool dialog after the base bindings, and disconnects it on
 * unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog05SelectTool_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog05SelectTool target;

  public TutorialDialog05SelectTool_ViewBinding(TutorialDialog05SelectTool target, View source) {
    super(target, source);

    this.target = target;

    // This throws, citing field 'hand', when R.id.hand is not in the layout.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog05SelectTool target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
