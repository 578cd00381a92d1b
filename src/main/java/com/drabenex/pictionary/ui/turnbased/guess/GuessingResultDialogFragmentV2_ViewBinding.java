/*
 * Fills the fragment's view fields from the inflated layout and its string fields from resources,
 * then nulls the view fields again on unbind. ButterKnife.bind in onCreateView returns it as the
 * Unbinder the fragment keeps, and onDestroyView calls unbind. Each view lookup is required, so an
 * id missing from the layout throws at bind time with the field name in the message.
 */
package com.drabenex.pictionary.ui.turnbased.guess;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class GuessingResultDialogFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  private GuessingResultDialogFragmentV2 target;

  public GuessingResultDialogFragmentV2_ViewBinding(GuessingResultDialogFragmentV2 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks the view's class as well as its presence. The quoted field
    // name is used only in the error message.
    target.prizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.chest_rewards, "field 'prizesRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_result_dialog_title, "field 'title'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_subtitle, "field 'subtitleTextView'", TextView.class);
    // reportView, wordTextViewContainer and bigCoinsContainer are plain Views, so no type check is
    // applied to them.
    target.reportView = Utils.findRequiredView(source, R.id.fragment_turn_based_result_dialog_report, "field 'reportView'");
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_continue, "field 'continueButton'", CustomFontButton.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_animation, "field 'animationView'", CompoundAnimationView.class);
    target.wordTextView = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_word, "field 'wordTextView'", TextView.class);
    target.wordTextViewContainer = Utils.findRequiredView(source, R.id.fragment_turn_based_result_dialog_word_container, "field 'wordTextViewContainer'");
    target.chestText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_chest_text, "field 'chestText'", TextView.class);
    target.earnedCoinsText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_earned_coins_text, "field 'earnedCoinsText'", TextView.class);
    target.coinsImage = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_coins_image, "field 'coinsImage'", ImageView.class);
    target.bigCoinsContainer = Utils.findRequiredView(source, R.id.reward_coins_animable_view, "field 'bigCoinsContainer'");
    target.rewardAnimableView = Utils.findRequiredViewAsType(source, R.id.reward_animable_view, "field 'rewardAnimableView'", RewardAnimableView.class);

    // The strings are read once, at bind time, from the resources of the layout's own context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.wordWas = res.getString(R.string.the_word_was);
    target.tBOnlyCoinsPrize = res.getString(R.string.tb_result_win_coins);
    target.turnBasedWon = res.getString(R.string.you_got_it);
    target.turnBasedLost = res.getString(R.string.rush_game_lost);
    target.noChest = res.getString(R.string.slots_full_no_chest);
  }

  @Override
  public void unbind() {
    GuessingResultDialogFragmentV2 target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Only the view fields are nulled. The string fields keep their values after unbind.
    target.prizesRecyclerView = null;
    target.title = null;
    target.subtitleTextView = null;
    target.reportView = null;
    target.continueButton = null;
    target.animationView = null;
    target.wordTextView = null;
    target.wordTextViewContainer = null;
    target.chestText = null;
    target.earnedCoinsText = null;
    target.coinsImage = null;
    target.bigCoinsContainer = null;
    target.rewardAnimableView = null;
  }
}
