/*
 * Wires VideoRewardPopup's four annotated views and its root click handler from the inflated
 * layout, and unbind clears them again. Each lookup throws if the id is missing or the view has
 * the wrong type, naming the field or method in the message. Taps on the root reach onClickRoot
 * through a debouncing listener.
 */
package com.drabenex.pictionary.ui.video_reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class VideoRewardPopup_ViewBinding implements Unbinder {
  private VideoRewardPopup target;

  private View rootView;

  public VideoRewardPopup_ViewBinding(final VideoRewardPopup target, View source) {
    this.target = target;

    View view;
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.video_reward_amount_text, "field 'amountTextView'", TextView.class);
    target.rewardImageView = Utils.findRequiredViewAsType(source, R.id.video_reward_image, "field 'rewardImageView'", ImageView.class);
    target.sparkleLeftImageView = Utils.findRequiredViewAsType(source, R.id.video_reward_sparkle_left_image, "field 'sparkleLeftImageView'", ImageView.class);
    target.sparkleRightImageView = Utils.findRequiredViewAsType(source, R.id.video_reward_sparkle_right_image, "field 'sparkleRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_reward_root, "method 'onClickRoot'");
    // Kept so that unbind can detach the click listener later.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRoot();
      }
    });
  }

  @Override
  public void unbind() {
    VideoRewardPopup target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call meets the check above and throws.
    this.target = null;

    target.amountTextView = null;
    target.rewardImageView = null;
    target.sparkleLeftImageView = null;
    target.sparkleRightImageView = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
