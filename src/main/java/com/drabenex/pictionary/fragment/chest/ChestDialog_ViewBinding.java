/*
 * Connects a ChestDialog to its inflated layout. The constructor looks up each view by id, checks
 * its type, assigns it to the dialog's field, and installs click listeners that call the dialog's
 * handlers; it also loads four strings from the source view's resources. A missing id or a view of
 * the wrong type makes the lookup throw, with a message naming the field. unbind clears the
 * dialog's view fields and the four listeners, and may run only once.
 */
package com.drabenex.pictionary.fragment.chest;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.RewardsAnimationView;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.IconButton;

public class ChestDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the flag that the bindings are already cleared.
   */
  private ChestDialog target;

  /**
   * The four clickable views are kept here, so unbind can remove their listeners after the
   * dialog's fields are gone.
   */
  private View closeButtonView;

  private View actionButtonView;

  private View containerView;

  private View videoRewardButtonView;

  /**
   * Each clickable view is found once, with a description naming both its field and its handler
   * method, so a failure message tells which binding broke.
   */
  public ChestDialog_ViewBinding(final ChestDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks that the view really
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.dialog_chest_close_button, "field 'closeButton' and method 'closeClicked'");
    target.closeButton = Utils.castView(view, R.id.dialog_chest_close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so
    // quick repeated taps reach closeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeClicked();
      }
    });
    // Plain View fields need no cast, so the lookup alone is enough.
    target.mTitleSparkleLeftView = Utils.findRequiredView(source, R.id.dialog_chest_title_sparkle_left, "field 'mTitleSparkleLeftView'");
    target.mTitleSparkleRightView = Utils.findRequiredView(source, R.id.dialog_chest_title_sparkle_right, "field 'mTitleSparkleRightView'");
    // findRequiredViewAsType does the lookup and the type check in one call, for views without a
    // click handler.
    target.mBigTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_title_big, "field 'mBigTitleTextView'", TextView.class);
    target.mSmallTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_title_small, "field 'mSmallTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_chest_action_button, "field 'mActionButton' and method 'actionClicked'");
    target.mActionButton = Utils.castView(view, R.id.dialog_chest_action_button, "field 'mActionButton'", IconButton.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionClicked();
      }
    });
    target.mUpperAnimationView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_upper_animation, "field 'mUpperAnimationView'", CompoundAnimationView.class);
    target.mActionLowerContainerView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_action_lower_container, "field 'mActionLowerContainerView'", FrameLayout.class);
    target.mCurrencyRewardImage = Utils.findRequiredViewAsType(source, R.id.dialog_chest_coins_reward_image, "field 'mCurrencyRewardImage'", ImageView.class);
    target.mCurrencyRewardRangeTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_coins_reward_range, "field 'mCurrencyRewardRangeTextView'", TextView.class);
    target.mToolsRewardRangeTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_tools_reward_range, "field 'mToolsRewardRangeTextView'", TextView.class);
    target.mRewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'mRewardMultiplierTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_chest_container, "field 'mContainerView' and method 'containerClicked'");
    target.mContainerView = Utils.castView(view, R.id.dialog_chest_container, "field 'mContainerView'", ViewGroup.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.containerClicked();
      }
    });
    target.mRewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'mRewardCircle'");
    target.mRewardView = Utils.findRequiredView(source, R.id.dialog_chest_reward, "field 'mRewardView'");
    target.mChestExplosionAnimation = Utils.findRequiredViewAsType(source, R.id.dialog_chest_explosion_animation, "field 'mChestExplosionAnimation'", CompoundAnimationView.class);
    target.mRewardAnimation = Utils.findRequiredViewAsType(source, R.id.reward_animation_view, "field 'mRewardAnimation'", RewardsAnimationView.class);
    // Bound as a LinearLayout; its click goes to setVideoRewardButtonClicked, whichever offer the
    // button shows.
    view = Utils.findRequiredView(source, R.id.button_video_reward, "field 'videoRewardButton' and method 'setVideoRewardButtonClicked'");
    target.videoRewardButton = Utils.castView(view, R.id.button_video_reward, "field 'videoRewardButton'", LinearLayout.class);
    videoRewardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setVideoRewardButtonClicked();
      }
    });
    target.videoRewardButtonText = Utils.findRequiredViewAsType(source, R.id.button_video_reward_text, "field 'videoRewardButtonText'", TextView.class);
    target.titleContainerView = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainerView'");

    // Strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mOpenString = res.getString(R.string.prize_chest_status_03);
    target.mCongratsString = res.getString(R.string.congrats);
    target.mRewardRangeString = res.getString(R.string.reward_prize_range);
    target.mOneChestOnlyString = res.getString(R.string.error_one_chest_only);

  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    ChestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the dialog's code that uses these fields would throw NullPointerException,
    // except containerClicked, which checks mRewardAnimation for null.
    target.closeButton = null;
    target.mTitleSparkleLeftView = null;
    target.mTitleSparkleRightView = null;
    target.mBigTitleTextView = null;
    target.mSmallTitleTextView = null;
    target.mActionButton = null;
    target.mUpperAnimationView = null;
    target.mActionLowerContainerView = null;
    target.mCurrencyRewardImage = null;
    target.mCurrencyRewardRangeTextView = null;
    target.mToolsRewardRangeTextView = null;
    target.mRewardMultiplierTextView = null;
    target.mContainerView = null;
    target.mRewardCircle = null;
    target.mRewardView = null;
    target.mChestExplosionAnimation = null;
    target.mRewardAnimation = null;
    target.videoRewardButton = null;
    target.videoRewardButtonText = null;
    target.titleContainerView = null;

    // Listeners are removed through the kept references, because the dialog's fields are already
    // null and can no longer reach the views.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    videoRewardButtonView.setOnClickListener(null);
    videoRewardButtonView = null;
  }
}
