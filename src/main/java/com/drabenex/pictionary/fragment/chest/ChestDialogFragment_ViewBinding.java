/*
 * Connects a ChestDialogFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also wires three of
 * those views to the fragment's click handlers and copies four strings from resources. unbind()
 * reverses this, clearing the view fields and detaching the click listeners through the references
 * the constructor saved. The constructor must run first, and unbind may succeed only once per
 * instance.
 */
package com.drabenex.pictionary.fragment.chest;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.RewardsAnimationView;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.IconButton;

public class ChestDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets it to null and treats null as the sign that
     * bindings are already cleared.
     */
    private ChestDialogFragment target;

    /**
     * These three views are kept apart from the fragment's fields so unbind can still remove their
     * click listeners after it has nulled the fragment's references.
     */
    private View closeButtonView;
    private View actionButtonView;
    private View containerView;

    public ChestDialogFragment_ViewBinding(final ChestDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a missing
        // view fails here rather than as a later null; castView then checks that it is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.dialog_chest_close_button, "field 'closeButton' and method 'closeClicked'");
        target.closeButton = Utils.castView(view, R.id.dialog_chest_close_button, "field 'closeButton'", ImageView.class);
        closeButtonView = view;
        // DebouncingOnClickListener drops further taps that arrive before it re-enables itself, so
        // a quick double tap calls closeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked();
            }
        });
        // The sparkle views are bound as plain View, so no type cast is checked for them.
        target.mTitleSparkleLeftView = Utils.findRequiredView(source, R.id.dialog_chest_title_sparkle_left, "field 'mTitleSparkleLeftView'");
        target.mTitleSparkleRightView = Utils.findRequiredView(source, R.id.dialog_chest_title_sparkle_right, "field 'mTitleSparkleRightView'");
        target.mBigTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_title_big, "field 'mBigTitleTextView'", TextView.class);
        target.mSmallTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_title_small, "field 'mSmallTitleTextView'", TextView.class);
        // This follows the close button's pattern: one lookup feeds both the mActionButton field
        // and the actionClicked listener.
        view = Utils.findRequiredView(source, R.id.dialog_chest_action_button, "field 'mActionButton' and method 'actionClicked'");
        target.mActionButton = Utils.castView(view, R.id.dialog_chest_action_button, "field 'mActionButton'", IconButton.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionClicked();
            }
        });
        target.mUpperAnimationView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_upper_animation, "field 'mUpperAnimationView'", CompoundAnimationView.class);
        target.mActionLowerContainerView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_action_lower_container, "field 'mActionLowerContainerView'", FrameLayout.class);
        target.mCurrencyRewardImage = Utils.findRequiredViewAsType(source, R.id.dialog_chest_coins_reward_image, "field 'mCurrencyRewardImage'", ImageView.class);
        target.mCurrencyRewardRangeTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_coins_reward_range, "field 'mCurrencyRewardRangeTextView'", TextView.class);
        target.mToolsRewardRangeTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_tools_reward_range, "field 'mToolsRewardRangeTextView'", TextView.class);
        target.mRewardMultiplierTextView = Utils.findRequiredViewAsType(source, R.id.dialog_chest_reward_multiplier, "field 'mRewardMultiplierTextView'", TextView.class);
        // The container must be a ViewGroup for the cast to pass, and taps on it go to
        // containerClicked.
        view = Utils.findRequiredView(source, R.id.dialog_chest_container, "field 'mContainerView' and method 'containerClicked'");
        target.mContainerView = Utils.castView(view, R.id.dialog_chest_container, "field 'mContainerView'", ViewGroup.class);
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.containerClicked();
            }
        });
        target.mRewardCircle = Utils.findRequiredView(source, R.id.dialog_chest_reward_circle, "field 'mRewardCircle'");
        target.mRewardView = Utils.findRequiredView(source, R.id.dialog_chest_reward, "field 'mRewardView'");
        target.mChestExplosionAnimation = Utils.findRequiredViewAsType(source, R.id.dialog_chest_explosion_animation, "field 'mChestExplosionAnimation'", CompoundAnimationView.class);
        target.mRewardAnimation = Utils.findRequiredViewAsType(source, R.id.reward_animation_view, "field 'mRewardAnimation'", RewardsAnimationView.class);

        // Strings are read through the source view's context, so they follow its configuration,
        // such as locale; unbind does not clear them.
        Resources res = source.getContext().getResources();
        target.mOpenString = res.getString(R.string.prize_chest_status_03);
        target.mCongratsString = res.getString(R.string.congrats);
        target.mRewardRangeString = res.getString(R.string.reward_prize_range);
        target.mOneChestOnlyString = res.getString(R.string.error_one_chest_only);
    }

    @Override
    public void unbind() {
        ChestDialogFragment target = this.target;
        // A second call throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners stops these views from holding the anonymous listeners, each of
        // which captures the fragment.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
