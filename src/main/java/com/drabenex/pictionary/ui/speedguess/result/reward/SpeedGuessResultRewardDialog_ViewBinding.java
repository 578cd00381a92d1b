/*
 * Connects the reward dialog to its layout. Each of the four view fields is looked up by id and
 * throws an exception naming the field if missing or of the wrong type. Taps on the continue
 * button go to continueButtonClicked through a debouncing listener that drops rapid repeat taps.
 */
package com.drabenex.pictionary.ui.speedguess.result.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;

public class SpeedGuessResultRewardDialog_ViewBinding implements Unbinder {
  private SpeedGuessResultRewardDialog target;

  private View continueButtonView;

  public SpeedGuessResultRewardDialog_ViewBinding(final SpeedGuessResultRewardDialog target, View source) {
    this.target = target;

    View view;
    target.rewardsView = Utils.findRequiredViewAsType(source, R.id.rewards_view, "field 'rewardsView'", RewardAnimableView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.coinsView = Utils.findRequiredView(source, R.id.reward_coins_animable_view, "field 'coinsView'");
    target.prizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.chest_rewards, "field 'prizesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'continueButtonClicked'");
    // The button is kept so unbind can remove its listener, which holds a reference to the dialog.
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.continueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpeedGuessResultRewardDialog target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardsView = null;
    target.subtitleTextView = null;
    target.coinsView = null;
    target.prizesRecyclerView = null;

    // Removing the listener stops later taps from reaching a dialog whose fields are now null.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
