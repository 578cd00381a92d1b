/*
 * Connects RewardsAnimation's six view fields to views found by id under a given root view, and
 * clears them again on unbind. Each lookup in the constructor throws when its id is absent or, for
 * the typed lookups, when the view has another type, so a layout lacking any of these views fails
 * at bind time.
 */
package com.drabenex.pictionary.animation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SparklesAnimationView;

public class RewardsAnimation_ViewBinding implements Unbinder {
  private RewardsAnimation target;

  @UiThread
  public RewardsAnimation_ViewBinding(RewardsAnimation target, View source) {
    this.target = target;

    target.mRewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'mRewardCircle'");
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward, "field 'mRewardView'", FrameLayout.class);
    target.mSparklesLeftView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_left, "field 'mSparklesLeftView'", SparklesAnimationView.class);
    target.mSparklesRightView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_sparkles_right, "field 'mSparklesRightView'", SparklesAnimationView.class);
    target.mRewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'mRewardMultiplierTextView'", TextView.class);
    target.mUpperRewardView = Utils.findRequiredView(source, R.id.dialog_chest_upper_reward, "field 'mUpperRewardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAnimation target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be released while the animation object itself lives
    // on.
    target.mRewardCircle = null;
    target.mRewardView = null;
    target.mSparklesLeftView = null;
    target.mSparklesRightView = null;
    target.mRewardMultiplierTextView = null;
    target.mUpperRewardView = null;
  }
}
