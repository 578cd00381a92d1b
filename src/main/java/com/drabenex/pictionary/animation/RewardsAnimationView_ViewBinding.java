/*
 * Assigns RewardsAnimationView's bound fields from views found by id under source when
 * ButterKnife.bind runs, and clears them on unbind. Utils.findRequiredView and
 * findRequiredViewAsType fail if an id is absent, and the latter also fails if the view has
 * another type.
 */
package com.drabenex.pictionary.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SparklesAnimationView;

public class RewardsAnimationView_ViewBinding implements Unbinder {
    private RewardsAnimationView target;

    public RewardsAnimationView_ViewBinding(RewardsAnimationView target, View source) {
        this.target = target;

        // mRewardCircle is only animated, so it is fetched as a plain View with no type check.
        target.mRewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'mRewardCircle'");
        target.mRewardView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward, "field 'mRewardView'", FrameLayout.class);
        target.mSparklesLeftView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_left, "field 'mSparklesLeftView'", SparklesAnimationView.class);
        target.mSparklesRightView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_right, "field 'mSparklesRightView'", SparklesAnimationView.class);
        target.mRewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'mRewardMultiplierTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsAnimationView target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the view references held by the target.
        target.mRewardCircle = null;
        target.mRewardView = null;
        target.mSparklesLeftView = null;
        target.mSparklesRightView = null;
        target.mRewardMultiplierTextView = null;
    }
}
