/*
 * Binds a RewardChestAnimableView's animation view and chest text fields by id lookup in a source
 * view, and nulls both again on unbind, which may be called only once.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class RewardChestAnimableView_ViewBinding implements Unbinder {
  private RewardChestAnimableView target;

  public RewardChestAnimableView_ViewBinding(RewardChestAnimableView target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view there has the wrong type.
    target.chestAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_animation, "field 'chestAnimationView'", CompoundAnimationView.class);
    target.chestText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_chest_text, "field 'chestText'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardChestAnimableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chestAnimationView = null;
    target.chestText = null;
  }
}
