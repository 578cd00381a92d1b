/*
 * Binds ChestOpenDialogFragment's eight view fields to views found by id in the dialog layout, and
 * routes clicks on the container to containerClicked. The container is looked up once and serves
 * as both the containerView field and the click source. It is also kept so that unbind can remove
 * the click listener. Every lookup throws when its id is missing or the view has another type, so
 * binding fails early on an incomplete layout.
 */
package com.drabenex.pictionary.fragment.chest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class ChestOpenDialogFragment_ViewBinding implements Unbinder {
  private ChestOpenDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View containerClickView;

  @UiThread
  public ChestOpenDialogFragment_ViewBinding(final ChestOpenDialogFragment target, View source) {
    this.target = target;

    View view;
    target.bigTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_title_big, "field 'bigTitleTextView'", TextView.class);
    target.upperAnimationView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_upper_animation, "field 'upperAnimationView'", CompoundAnimationView.class);
    target.rewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'rewardMultiplierTextView'", TextView.class);
    target.upperRewardView = Utils.findRequiredView(source, R.id.dialog_chest_upper_reward, "field 'upperRewardView'");
    // The error text names both the field and the method because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.dialog_chest_container, "field 'containerView' and method 'containerClicked'");
    target.containerView = Utils.castView(view, R.id.dialog_chest_container, "field 'containerView'", ViewGroup.class);
    containerClickView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the first one
    // has been handled, so a quick double tap calls containerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.containerClicked();
      }
    });
    target.rewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'rewardCircle'");
    target.rewardView = Utils.findRequiredView(source, R.id.dialog_chest_reward, "field 'rewardView'");
    target.chestExplosionAnimation = Utils.findRequiredViewAsType(source, R.id.dialog_chest_explosion_animation, "field 'chestExplosionAnimation'", CompoundAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChestOpenDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitleTextView = null;
    target.upperAnimationView = null;
    target.rewardMultiplierTextView = null;
    target.upperRewardView = null;
    target.containerView = null;
    target.rewardCircle = null;
    target.rewardView = null;
    target.chestExplosionAnimation = null;

    // Removing the listener stops the container view from holding on to the fragment through the
    // anonymous listener.
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
