/*
 * Assigns RewardsFreeAnimation's bound fields from views found by id under the view passed to
 * ButterKnife.bind, and clears them on unbind. Utils.findRequiredView and findRequiredViewAsType
 * fail if an id is missing, and the latter also fails on a wrong view type.
 */
package com.drabenex.pictionary.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SparklesAnimationView;

public class RewardsFreeAnimation_ViewBinding implements Unbinder {
    private RewardsFreeAnimation target;

    public RewardsFreeAnimation_ViewBinding(RewardsFreeAnimation target, View source) {
        this.target = target;

        // rewardCircle and upperRewardView are fetched as plain Views, because they are only
        // animated.
        target.rewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'rewardCircle'");
        target.rewardView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward, "field 'rewardView'", FrameLayout.class);
        target.sparklesLeftView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_left, "field 'sparklesLeftView'", SparklesAnimationView.class);
        target.sparklesRightView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_right, "field 'sparklesRightView'", SparklesAnimationView.class);
        target.rewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'rewardMultiplierTextView'", TextView.class);
        target.upperRewardView = Utils.findRequiredView(source, R.id.dialog_chest_upper_reward, "field 'upperRewardView'");
    }

    @Override
    public void unbind() {
        RewardsFreeAnimation target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared, upperRewardView included, so the target holds no views
        // after unbind.
        target.rewardCircle = null;
        target.rewardView = null;
        target.sparklesLeftView = null;
        target.sparklesRightView = null;
        target.rewardMultiplierTextView = null;
        target.upperRewardView = null;
    }
}
