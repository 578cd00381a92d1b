/*
 * Connects the reward dialog's annotated fields and its collect click to views found under a
 * source view, and unbind undoes this. The constructor throws if a required view is missing or has
 * the wrong type. unbind can run only once, because a second call throws IllegalStateException.
 */
package com.drabenex.pictionary.bonusroulette.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class BonusRouletteRewardDialog_ViewBinding implements Unbinder {
  private BonusRouletteRewardDialog target;

  private View collectView;

  @UiThread
  public BonusRouletteRewardDialog_ViewBinding(final BonusRouletteRewardDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'rewardName'", TextView.class);
    target.backgroundView = Utils.findRequiredView(source, R.id.background, "field 'backgroundView'");
    View view;
    // The collect button is looked up once and serves as both the field and the click target. It
    // is also kept in collectView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.button_collect, "field 'collectButton' and method 'onCollectButtonClicked'");
    target.collectButton = Utils.castView(view, R.id.button_collect, "field 'collectButton'", Button.class);
    collectView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onCollectButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectButtonClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusRouletteRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rewardName = null;
    target.backgroundView = null;
    target.collectButton = null;
    target.titleView = null;

    collectView.setOnClickListener(null);
    collectView = null;
  }
}
