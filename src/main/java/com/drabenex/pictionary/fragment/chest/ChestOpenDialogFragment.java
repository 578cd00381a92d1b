/*
 * Shows a chest-opening dialog that plays the chest animations and hands the reward sequence to a
 * RewardsFreeAnimation built on the container view. The model travels in the fragment arguments
 * under "MODEL_VIEW": newInstance writes it and onCreate reads it back. The animations and the
 * rewards animation start on the first onResume only. After that, taps on the container call
 * startSparkles to move through the rewards, and when the rewards animation calls onClose the
 * dialog dismisses itself. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.drabenex.pictionary.fragment.chest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.animation.AnimationUpdateAdapter;
import com.drabenex.pictionary.animation.RewardsFreeAnimation;
import com.drabenex.pictionary.chest.ChestAnimationProvider;
import com.drabenex.pictionary.fragment.BaseDialogFragment;
import com.drabenex.pictionary.modelview.chest.ChestOpenModelView;
import com.drabenex.pictionary.view.CompoundAnimationView;

public class ChestOpenDialogFragment extends BaseDialogFragment implements RewardsFreeAnimation.RewardsListener {

    @BindView(R.id.dialog_chest_title_big)
    protected TextView bigTitleTextView;
    @BindView(R.id.dialog_chest_upper_animation)
    protected CompoundAnimationView upperAnimationView;
    @BindView(R.id.dialog_chest_reward_multiplier)
    protected TextView rewardMultiplierTextView;
    @BindView(R.id.dialog_chest_upper_reward)
    protected View upperRewardView;
    @BindView(R.id.dialog_chest_container)
    protected ViewGroup containerView;
    @BindView(R.id.dialog_chest_reward_circle)
    protected View rewardCircle;
    @BindView(R.id.dialog_chest_reward)
    protected View rewardView;
    @BindView(R.id.dialog_chest_explosion_animation)
    protected CompoundAnimationView chestExplosionAnimation;

    /**
     * Read from the arguments in onCreate and handed to the rewards animation.
     */
    private ChestOpenModelView model;
    private Unbinder unbinder;
    /**
     * Supplies the name of the upper animation.
     */
    private ChestAnimationProvider animationProvider;
    /**
     * Null until the first onResume; once set, it keeps later resumes from restarting the
     * animations and lets taps reach the rewards.
     */
    private RewardsFreeAnimation rewardsAnimation;

    /**
     * The key here must match the one readModel reads; a fragment created without this factory has
     * null arguments, and readModel would fail on them.
     */
    public static ChestOpenDialogFragment newInstance(ChestOpenModelView modelView) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MODEL_VIEW", modelView);
        ChestOpenDialogFragment fragment = new ChestOpenDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_chest, container, false);
        // The unbinder is kept so onDestroyView can clear the bindings; unbinding a second time
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void readModel(Bundle bundle) {
        model = (ChestOpenModelView) bundle.getSerializable("MODEL_VIEW");
    }

    @OnClick(R.id.dialog_chest_container)
    public void containerClicked() {
        if (rewardsAnimation != null) {
            rewardsAnimation.startSparkles();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, since DialogFragment applies it
        // when it builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        readModel(getArguments());
        animationProvider = new ChestAnimationProvider();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animations start on the first resume; a return to the dialog goes on with the
        // rewards animation that runs.
        if (rewardsAnimation == null) {
            startAnimations();
        }
    }

    /**
     * startUpperAnimation runs once, here, and creates the rewards animation.
     */
    private void startAnimations() {
        // The upper animation also plays the explosion and creates and starts the rewards
        // animation, so rewardsAnimation is already set after this call.
        startUpperAnimation();
        rewardView.setVisibility(View.INVISIBLE);
        playExplosion();
    }

    private void playExplosion() {
        chestExplosionAnimation.setUpdateListener(new AnimationUpdateAdapter());
        chestExplosionAnimation.play(true);
    }

    private void startUpperAnimation() {
        upperAnimationView.setAnimationName(animationProvider.getUpperAnimationName());
        upperAnimationView.play(true);
        chestExplosionAnimation.setUpdateListener(new AnimationUpdateAdapter());
        chestExplosionAnimation.play(true);
        startRewardsAnimation();
    }

    private void startRewardsAnimation() {
        // The container view is the root in which the rewards animation finds its views, and this
        // fragment receives its callbacks.
        rewardsAnimation = new RewardsFreeAnimation(containerView, model, this);
        rewardsAnimation.startRewards();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    public void showDialog(final FragmentManager manager) {
        // Because the tag is fixed, a second call does nothing while a dialog with this tag is
        // still in the manager.
        if (manager.findFragmentByTag("ChestOpenDialog") == null) {
            show(manager, "ChestOpenDialog");
        }
    }
}
