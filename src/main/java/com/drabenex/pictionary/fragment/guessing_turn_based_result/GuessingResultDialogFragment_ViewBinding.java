/*
 * Connects a GuessingResultDialogFragment to its inflated layout. The constructor looks up each
 * required child view by id, casts it to the field's type and assigns it straight into the
 * fragment's fields, then reads the dialog's texts from resources once. unbind() later clears the
 * view fields so the fragment stops holding the layout, while the string fields stay set.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class GuessingResultDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind(); null here means the bindings are
     * already gone.
     */
    private GuessingResultDialogFragment target;

    public GuessingResultDialogFragment_ViewBinding(GuessingResultDialogFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field,
        // if the id is absent from source or the view has another type, so a layout missing any of
        // these ids fails here rather than later.
        target.title = Utils.findRequiredViewAsType(source, R.id.fragment_guessing_result_dialog_title, "field 'title'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_subtitle, "field 'subtitleTextView'", TextView.class);
        // reportView and wordTextViewContainer keep the plain View type, so no cast is checked for
        // them.
        target.reportView = Utils.findRequiredView(source, R.id.fragment_turn_based_result_dialog_report, "field 'reportView'");
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_continue, "field 'continueButton'", CustomFontButton.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_animation, "field 'animationView'", CompoundAnimationView.class);
        target.wordTextView = Utils.findRequiredViewAsType(source, R.id.fragment_turn_based_result_dialog_word, "field 'wordTextView'", TextView.class);
        target.wordTextViewContainer = Utils.findRequiredView(source, R.id.fragment_turn_based_result_dialog_word_container, "field 'wordTextViewContainer'");
        target.chestText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_chest_text, "field 'chestText'", TextView.class);
        target.earnedCoinsText = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_earned_coins_text, "field 'earnedCoinsText'", TextView.class);
        target.coinsImage = Utils.findRequiredViewAsType(source, R.id.fragment_guess_result_dialog_coins_image, "field 'coinsImage'", ImageView.class);
        target.rewardAnimableView = Utils.findRequiredViewAsType(source, R.id.reward_animable_view, "field 'rewardAnimableView'", RewardAnimableView.class);

        // Strings come from the source view's context, so they follow that context's
        // configuration, such as its locale, at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.wordWas = res.getString(R.string.the_word_was);
        target.tBBothPrizes = res.getString(R.string.tb_result_win_chestcoins);
        target.tBOnlyChestPrize = res.getString(R.string.turnbased_result_win);
        target.tBOnlyCoinsPrize = res.getString(R.string.tb_result_win_coins);
        target.tBNoPrizes = res.getString(R.string.tb_result_win_nothing);
        target.turnBasedWon = res.getString(R.string.you_got_it);
        target.turnBasedTie = res.getString(R.string.its_a_tie);
        target.turnBasedLost = res.getString(R.string.rush_game_lost);
        target.noChest = res.getString(R.string.slots_full_no_chest);
    }

    @Override
    public void unbind() {
        GuessingResultDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind() hit the exception above.
        this.target = null;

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
        target.rewardAnimableView = null;
    }
}
