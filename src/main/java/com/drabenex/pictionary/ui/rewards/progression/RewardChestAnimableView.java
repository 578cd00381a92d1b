/*
 * A vertical, centred layout showing the chest part of a round result: either a tier's chest
 * animation with its name, or a fixed no-chest image with a text resource. It also reports the
 * chest's centre in window coordinates, which RewardAnimableView uses as the end point of the
 * chest flight.
 */
package com.drabenex.pictionary.ui.rewards.progression;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class RewardChestAnimableView extends LinearLayout {

    @BindView(R.id.fragment_guess_result_dialog_animation)
    protected CompoundAnimationView chestAnimationView;
    @BindView(R.id.fragment_guess_result_dialog_chest_text)
    protected TextView chestText;

    public RewardChestAnimableView(Context context) {
        super(context);
        initViews();
    }

    public RewardChestAnimableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RewardChestAnimableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RewardChestAnimableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.reward_chest_animable, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * X is the horizontal middle of the animation view; Y is its top plus
     * getDistanceToInitialPositionChest rather than plain half height. Width and height are zero
     * before layout, so call this only after it.
     */
    public Point getPointCenterOfChestRelativeToWindows() {
        int[] location = new int[2];
        chestAnimationView.getLocationInWindow(location);
        return new Point(location[0] + chestAnimationView.getWidth() / 2,
                location[1] + getDistanceToInitialPositionChest());
    }

    /**
     * Half the height plus 15 percent of it; a 200 px tall view gives 100 + 30 = 130 px below its
     * top.
     */
    private int getDistanceToInitialPositionChest() {
        int lostSizeDueToUnderestimatedPadding = (int) (chestAnimationView.getHeight() * 0.15);
        return chestAnimationView.getHeight() / 2 + lostSizeDueToUnderestimatedPadding;
    }

    /**
     * The tier's animation name is set before animating is switched on, then the text takes the
     * tier's chest name.
     */
    public void showChest(ChestTier chestTier) {
        chestAnimationView.setAnimationName(chestTier.getAnimationName());
        chestAnimationView.setAnimating(true);
        chestText.setText(chestTier.getChestName());
    }

    public void showNoChest() {
        chestAnimationView.setPlaceholderImage(R.drawable.gameplay_result_no_slots);
        chestText.setText(R.string.slots_full_no_chest);
    }
}
