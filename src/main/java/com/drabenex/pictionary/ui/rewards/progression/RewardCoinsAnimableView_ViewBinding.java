/*
 * Binds a RewardCoinsAnimableView's coins image and coins text fields by id lookup in a source
 * view, and nulls them again on unbind; a second unbind call throws.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class RewardCoinsAnimableView_ViewBinding implements Unbinder {
  private RewardCoinsAnimableView target;

  public RewardCoinsAnimableView_ViewBinding(RewardCoinsAnimableView target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view there has another type.
    target.coinsImage = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_coins_image, "field 'coinsImage'", ImageView.class);
    target.coinsText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_earned_coins_text, "field 'coinsText'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardCoinsAnimableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinsImage = null;
    target.coinsText = null;
  }
}
