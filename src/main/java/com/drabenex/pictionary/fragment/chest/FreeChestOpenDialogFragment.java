/*
 * Plays a chest opening and its reward sequence in a full-screen dialog fragment, driven by a
 * RewardQueue passed in the arguments bundle. onCreate restores the queue, and the first onResume
 * starts the chest and explosion animations and hands the queue to a RewardsFreeAnimation. When
 * that animation reports the end, the fragment dismisses itself. Taps on the container add
 * sparkles while the rewards play, and showDialog skips the show when a fragment with its tag is
 * already present.
 */
package com.drabenex.pictionary.fragment.chest;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.RewardsFreeAnimation;
import com.drabenex.pictionary.animation.VisibilityAnimationListener;
import com.drabenex.pictionary.chestnotification.ChestResourceNames;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class FreeChestOpenDialogFragment extends FullScreenDialogFragment implements RewardsFreeAnimation.OnRewardsFinishedListener {

    @BindView(R.id.dialog_chest_upper_animation)
    protected CompoundAnimationView upperAnimationView;

    @BindView(R.id.dialog_chest_container)
    protected ViewGroup containerView;

    @BindView(R.id.dialog_chest_explosion_animation)
    protected CompoundAnimationView chestExplosionAnimation;

    @BindView(R.id.dialog_chest_reward)
    protected View rewardView;

    private Unbinder unbinder;
    private ChestResourceNames chestResourceNames;
    private RewardQueue rewardQueue;
    private RewardsFreeAnimation rewardsAnimation;

    /**
     * The queue is stored as a Serializable under MODEL_VIEW, so it can be rebuilt from the
     * arguments when the fragment is recreated; loadArguments reads the same key.
     */
    public static FreeChestOpenDialogFragment newInstance(RewardQueue rewardQueue) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("MODEL_VIEW", rewardQueue);
        FreeChestOpenDialogFragment dialog = new FreeChestOpenDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_chest, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Expects a bundle holding a RewardQueue under MODEL_VIEW, as newInstance builds it; a value
     * of another type throws ClassCastException.
     */
    public void loadArguments(Bundle arguments) {
        rewardQueue = (RewardQueue) arguments.getSerializable("MODEL_VIEW");
    }

    @OnClick(R.id.dialog_chest_container)
    public void containerClicked() {
        // rewardsAnimation stays null until startRewards runs, so taps before the first resume do
        // nothing.
        if (rewardsAnimation != null) {
            rewardsAnimation.startSparkles();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here, before the dialog is created, so that the no-title style takes
        // effect.
        setStyle(STYLE_NO_TITLE, getTheme());
        loadArguments(getArguments());
        chestResourceNames = new ChestResourceNames();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The opening and the reward sequence start on the first resume; a return to the fragment
        // goes on with the sequence that runs.
        if (rewardsAnimation == null) {
            startAnimation();
        }
    }

    /**
     * playOpeningAnimation also starts the reward sequence, so the static reward view is hidden
     * after the rewards have begun.
     */
    private void startAnimation() {
        playOpeningAnimation();
        rewardView.setVisibility(View.INVISIBLE);
        setupExplosion();
    }

    private void setupExplosion() {
        chestExplosionAnimation.setUpdateListener(new VisibilityAnimationListener());
        chestExplosionAnimation.setAnimating(true);
    }

    private void playOpeningAnimation() {
        upperAnimationView.setAnimationName(chestResourceNames.openPopupDefaultName());
        upperAnimationView.setAnimating(true);

        chestExplosionAnimation.setUpdateListener(new VisibilityAnimationListener());
        chestExplosionAnimation.setAnimating(true);

        startRewards();
    }

    private void startRewards() {
        // Assigning rewardsAnimation marks the sequence as started: onResume will not start it
        // again, and containerClicked can add sparkles.
        rewardsAnimation = new RewardsFreeAnimation(containerView, rewardQueue, this);
        rewardsAnimation.showNextReward();
    }


    @Override
    public void onRewardsFinished() {
        // The fragment closes itself once the last reward has been shown.
        dismiss();
        if (getActivity() instanceof ChestListener) {
            ((ChestListener) getActivity()).getContext();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void showDialog(FragmentManager supportFragmentManager) {
        // The check uses the fixed tag ChestOpenDialog, so a second call while one is shown does
        // not stack another copy.
        if (supportFragmentManager.findFragmentByTag("ChestOpenDialog") == null) {
            this.show(supportFragmentManager, "ChestOpenDialog");
        }

    }
}
