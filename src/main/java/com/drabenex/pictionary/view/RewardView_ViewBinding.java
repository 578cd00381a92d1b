/*
 * Looks up the fourteen child views RewardView needs, assigns them to its fields, then reads the
 * ready string from the source view's resources. Most lookups throw if the id is absent or the
 * view has the wrong class, and the message names the field. This makes a layout missing any of
 * these ids fail at bind time rather than later in the state methods. unbind sets every view field
 * back to null but leaves the string, and a second unbind throws because the target reference is
 * cleared first.
 */
package com.drabenex.pictionary.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.rewards.AnimableProgressBar;

public class RewardView_ViewBinding implements Unbinder {
    private RewardView target;

    public RewardView_ViewBinding(RewardView target, View source) {
        this.target = target;

        target.rewardTime = Utils.findRequiredViewAsType(source, R.id.reward_time, "field 'rewardTime'", TextView.class);
        target.rewardTimeUp = Utils.findRequiredViewAsType(source, R.id.reward_time_up, "field 'rewardTimeUp'", TextView.class);
        // mRewardContainer and rewardForceUnlockCostMessage are fetched as plain Views with no
        // class check; RewardView only changes their visibility.
        target.mRewardContainer = Utils.findRequiredView(source, R.id.reward_compound_animation_container, "field 'mRewardContainer'");
        target.emptyRewardImageView = Utils.findRequiredViewAsType(source, R.id.reward_empty_chest, "field 'emptyRewardImageView'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.reward_empty_text, "field 'mEmptyText'", TextView.class);
        target.mCostText = Utils.findRequiredViewAsType(source, R.id.reward_button_force_unlock_cost, "field 'mCostText'", AutoResizeTextView.class);
        target.mCostCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.reward_button_force_unlock_currency_icon, "field 'mCostCurrencyIcon'", ImageView.class);
        target.mRewardUnlockButtonText = Utils.findRequiredViewAsType(source, R.id.reward_button_unlock_text, "field 'mRewardUnlockButtonText'", TextView.class);
        target.rewardForceUnlockCostMessage = Utils.findRequiredView(source, R.id.reward_button_force_unlock, "field 'rewardForceUnlockCostMessage'");
        target.mCompoundAnimationView = Utils.findRequiredViewAsType(source, R.id.reward_compound_animation, "field 'mCompoundAnimationView'", CompoundAnimationView.class);
        target.mRewardUnlockButton = Utils.findRequiredViewAsType(source, R.id.reward_button_unlock, "field 'mRewardUnlockButton'", ViewGroup.class);
        target.mRewardButtonBackground = Utils.findRequiredViewAsType(source, R.id.reward_button_background, "field 'mRewardButtonBackground'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AnimableProgressBar.class);
        // openNowTextView has to be an AutoResizeTextView, because RewardView registers a resize
        // listener on it.
        target.openNowTextView = Utils.findRequiredViewAsType(source, R.id.open_now_text, "field 'openNowTextView'", AutoResizeTextView.class);

        // The string is resolved once here and stored as a value on the target.
        target.mReadyString = source.getContext().getResources().getString(R.string.ready);
    }

    @Override
    public void unbind() {
        // Copying the field into a local first lets the guard catch a repeat call and still clear
        // the fields of the old target.
        RewardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardTime = null;
        target.rewardTimeUp = null;
        target.mRewardContainer = null;
        target.emptyRewardImageView = null;
        target.mEmptyText = null;
        target.mCostText = null;
        target.mCostCurrencyIcon = null;
        target.mRewardUnlockButtonText = null;
        target.rewardForceUnlockCostMessage = null;
        target.mCompoundAnimationView = null;
        target.mRewardUnlockButton = null;
        target.mRewardButtonBackground = null;
        target.progressBar = null;
        target.openNowTextView = null;
    }
}
