/*
 * Binds the hand view of the welcome dialog on top of the base dialog's bindings, and releases it
 * again on unbind.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.view.View;

import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog_ViewBinding;

public class TutorialDialog01WelcomePressPlay_ViewBinding extends TutorialDialog_ViewBinding {
  private TutorialDialog01WelcomePressPlay target;

  public TutorialDialog01WelcomePressPlay_ViewBinding(TutorialDialog01WelcomePressPlay target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws, naming field 'hand', if the layout has no R.id.hand view.
    target.hand = Utils.findRequiredView(source, R.id.hand, "field 'hand'");
  }

  @Override
  public void unbind() {
    TutorialDialog01WelcomePressPlay target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;

    super.unbind();
  }
}
