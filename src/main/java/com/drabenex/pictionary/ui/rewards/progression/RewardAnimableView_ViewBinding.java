/*
 * Connects a RewardAnimableView to the four child views its annotated fields name, looking each
 * one up by id in a source view and casting it to the field's type. unbind later drops the stored
 * target and nulls those fields, and can succeed once per binding object.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class RewardAnimableView_ViewBinding implements Unbinder {
  private RewardAnimableView target;

  /**
   * Each lookup fails when the id is absent from source or the view has another type, so the
   * layout must contain all four.
   */
  public RewardAnimableView_ViewBinding(RewardAnimableView target, View source) {
    this.target = target;

    target.chestAnimableView = Utils.findRequiredViewAsType(source, R.id.reward_chest_animable_view, "field 'chestAnimableView'", RewardChestAnimableView.class);
    target.coinsAnimableView = Utils.findRequiredViewAsType(source, R.id.reward_coins_animable_view, "field 'coinsAnimableView'", RewardCoinsAnimableView.class);
    target.lostAnimation = Utils.findRequiredViewAsType(source, R.id.no_reward_animation, "field 'lostAnimation'", CompoundAnimationView.class);
    target.chestsRewardProgressionView = Utils.findRequiredViewAsType(source, R.id.chests_reward_progression, "field 'chestsRewardProgressionView'", ChestsRewardProgressionView.class);
  }

  @Override
  public void unbind() {
    RewardAnimableView target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chestAnimableView = null;
    target.coinsAnimableView = null;
    target.lostAnimation = null;
    target.chestsRewardProgressionView = null;
  }
}
