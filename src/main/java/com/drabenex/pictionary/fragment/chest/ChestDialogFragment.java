/*
 * Shows a dialog for one chest slot and serves as the view half of a presenter pair. onCreateView
 * binds the views and builds a ChestPresenter, which then drives the screen through the show*
 * methods and receives clicks, resume, stop and tutorial events. The slot and the reward-board
 * flag come from the fragment arguments read in onCreate, and createPresenter hands both to the
 * presenter. Each show* method sets titles, sparkles, the chest animation and the action button
 * for one stage: unopened, opened, congratulations, or reward claim. dismiss also notifies an
 * optional outside listener.
 */
package com.drabenex.pictionary.fragment.chest;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AmplitudeTracker;
import com.drabenex.pictionary.analytics.tutorial.TutorialTracker;
import com.drabenex.pictionary.animation.ExplosionUpdateListener;
import com.drabenex.pictionary.animation.RewardsAnimationView;
import com.drabenex.pictionary.api.ServiceFactory;
import com.drabenex.pictionary.chest.ChestAnimationMapper;
import com.drabenex.pictionary.chest.ChestNotificationScheduler;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.domain.chest.ChestSlot;
import com.drabenex.pictionary.domain.reward.RewardRange;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.chest.tutorial.ChestTutorialChecker;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.notification.local.LocalNotificationScheduler;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.session.PlayerSession;
import com.drabenex.pictionary.session.ServerClock;
import com.drabenex.pictionary.tutorial.TutorialManager;
import com.drabenex.pictionary.tutorial.ui.TutorialHost;
import com.drabenex.pictionary.util.CurrencyImages;
import com.drabenex.pictionary.util.NumberFormatter;
import com.drabenex.pictionary.util.TimeFormatter;
import com.drabenex.pictionary.util.ToastUtils;
import com.drabenex.pictionary.util.ViewUtils;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.IconButton;

import java.util.List;

public class ChestDialogFragment extends BaseFragment implements RewardsAnimationView.AnimationListener, ChestView,
        TutorialHost {

    /**
     * Argument keys shared by newInstance and readArguments.
     */
    private static final String REWARD_BOARD = "REWARD_BOARD";
    private static final String SLOT = "SLOT";

    @BindView(R.id.dialog_chest_container) protected ViewGroup mContainerView;
    @BindView(R.id.dialog_chest_reward) protected View mRewardView;
    @BindView(R.id.dialog_chest_title_small) protected TextView mSmallTitleTextView;
    @BindView(R.id.dialog_chest_title_big) protected TextView mBigTitleTextView;
    @BindView(R.id.dialog_chest_reward_multiplier) protected TextView mRewardMultiplierTextView;
    @BindString(R.string.reward_prize_range) protected String mRewardRangeString;
    @BindView(R.id.dialog_chest_coins_reward_range) protected TextView mCurrencyRewardRangeTextView;
    @BindView(R.id.dialog_chest_tools_reward_range) protected TextView mToolsRewardRangeTextView;
    @BindView(R.id.dialog_chest_coins_reward_image) protected ImageView mCurrencyRewardImage;
    @BindString(R.string.prize_chest_status_03) protected String mOpenString;
    @BindString(R.string.congrats) protected String mCongratsString;
    @BindString(R.string.error_one_chest_only) protected String mOneChestOnlyString;
    @BindView(R.id.dialog_chest_explosion_animation) protected CompoundAnimationView mChestExplosionAnimation;
    @BindView(R.id.reward_animation_view) protected RewardsAnimationView mRewardAnimation;
    @BindView(R.id.dialog_chest_action_lower_container) protected FrameLayout mActionLowerContainerView;
    @BindView(R.id.dialog_chest_upper_animation) protected CompoundAnimationView mUpperAnimationView;
    @BindView(R.id.dialog_chest_action_button) protected IconButton mActionButton;
    @BindView(R.id.dialog_chest_close_button) protected ImageView closeButton;
    @BindView(R.id.dialog_chest_title_sparkle_left) protected View mTitleSparkleLeftView;
    @BindView(R.id.dialog_chest_title_sparkle_right) protected View mTitleSparkleRightView;
    @BindView(R.id.dialog_chest_reward_circle) protected View mRewardCircle;

    /**
     * Created in onCreate. It maps the slot to the names of its idle, open and claim animations.
     */
    private ChestAnimationMapper animationMapper;
    private ChestSlot slot;
    private ChestPresenter presenter;
    private Unbinder unbinder;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * True only when opened from the reward board; only then does onAnimationFinished track the
     * claim.
     */
    private boolean rewardBoard;

    public static ChestDialogFragment newInstance(boolean rewardBoard, ChestSlot slot) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(REWARD_BOARD, rewardBoard);
        arguments.putSerializable(SLOT, slot);

        ChestDialogFragment fragment = new ChestDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog has no title bar and keeps its current theme.
        setStyle(STYLE_NO_TITLE, getTheme());
        animationMapper = new ChestAnimationMapper();
        // Must run before onCreateView, because createPresenter passes slot and rewardBoard to the
        // presenter.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chest, container, false);
        // Views are bound before the presenter is created and onViewCreated is called, so any
        // show* call the presenter makes finds them bound.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.onViewCreated();
        return view;
    }

    public void readArguments(Bundle arguments) {
        // If SLOT is missing, slot stays null, and most state methods dereference it.
        slot = (ChestSlot) arguments.getSerializable(SLOT);
        rewardBoard = arguments.getBoolean(REWARD_BOARD);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while the views are still bound, and unbinding comes after.
        presenter.onViewDestroyed();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.dialog_chest_close_button)
    void closeClicked() {
        dismiss();
    }

    @Override
    public void onAnimationFinished() {
        if (rewardBoard) {
            AmplitudeTracker.trackRewardBoardChestClaimed(slot.getType());
        }
    }

    public ChestPresenter createPresenter() {
        // Needs an attached activity whose application is a PictionaryApplication, or the cast
        // fails. The notification scheduler and the presenter share the same ServerClock instance.
        PictionaryApplication pictionaryApplication = (PictionaryApplication) getActivity().getApplication();
        TutorialManager tutorialManager = ((PictionaryApplication) getActivity().getApplication()).getTutorialManager();
        TutorialTracker tutorialTracker = new TutorialTracker(getContext());
        PlayerSession playerSession = pictionaryApplication.getPlayerSession();
        return new ChestPresenter(this, playerSession, ServiceFactory.create(GameService.class),
                ServerClock.getInstance(), rewardBoard, slot,
                new ChestNotificationScheduler(
                        new LocalNotificationScheduler(getContext()), ServerClock.getInstance()),
                        pictionaryApplication.getToolsInventory(), new AmplitudeTracker(),
                        new ChestTutorialChecker(playerSession, tutorialManager),
                        tutorialTracker);
    }

    @Override
    public void showCapital(CapitalDto capitalDto) {
        // The amount is cut to an int before formatting.
        mActionButton.setText(NumberFormatter.format(capitalDto.getAmount().intValue()));
    }

    @OnClick(R.id.dialog_chest_action_button)
    public void actionClicked() {
        presenter.onActionClicked();
    }

    @OnClick(R.id.dialog_chest_container)
    public void containerClicked() {
        // A tap anywhere in the container skips the running reward animation; the null check
        // covers the case where the view is not bound.
        if (mRewardAnimation != null) {
            mRewardAnimation.skip();
        }
    }

    @Override
    public void disableActionButton() {
        mActionButton.setEnabled(false);
    }

    @Override
    public void enableActionButton() {
        mActionButton.setEnabled(true);
    }

    @Override
    public void showCoinsShop() {
        // This dialog is closed first, then the mini shop is shown through the same fragment
        // manager.
        closeDialog();
        MiniShopDialogFragment.newCoinsInstance().show(getFragmentManager());
    }

    @Override
    public void showGemsShop() {
        closeDialog();
        MiniShopDialogFragment.newGemsInstance().show(getFragmentManager());
    }


    @Override
    public void showInitialState() {
        closeButton.setVisibility(View.VISIBLE);
        setSparklesVisible(false);
        mUpperAnimationView.setAnimationName(animationMapper.getIdleAnimation(slot));
        showSmallTitle();
        setTitle(mOneChestOnlyString);
        mActionButton.setSecondaryText(mOpenString);
        mActionButton.setSecondaryTextAllCaps(true);
        updateActionButton();
        updateRewardRange();
    }

    private void updateActionButton() {
        CapitalDto requestOpenPrice = slot.getOpenPrice();
        mActionButton.setText(NumberFormatter.format(requestOpenPrice.getAmount().intValue()));
        // Any currency other than COINS gets the green gem icon.
        mActionButton.setDrawable(requestOpenPrice.getCurrency() == Currency.COINS
                ? R.drawable.ic_general_coin : R.drawable.ic_general_gem_green);
    }

    @Override
    public void showOpenedState() {
        AmplitudeTracker.trackChestReady(slot.getType());
        closeButton.setVisibility(View.VISIBLE);
        setSparklesVisible(true);
        showBigTitle();
        // With time left the title is a countdown; at zero or below it reads the open text
        // instead.
        if (slot.getRemainingTime() > 0) {
            setTitle(TimeFormatter.format(slot.getRemainingTime()));
        } else {
            setTitle(mOpenString);
        }

        mUpperAnimationView.setAnimationName(animationMapper.getIdleAnimation(slot));
        mActionButton.setSecondaryText(mOpenString);
        mActionButton.setSecondaryTextAllCaps(true);
        updateActionButton();
        updateRewardRange();
    }

    @Override
    public void showCongratulations() {
        closeButton.setVisibility(View.VISIBLE);
        mUpperAnimationView.setAnimationName(animationMapper.getOpenAnimation(slot));
        setSparklesVisible(false);
        showBigTitle();
        setTitle(mCongratsString);
        // INVISIBLE rather than GONE keeps the layout space of the reward area while the open
        // animation plays.
        mRewardView.setVisibility(View.INVISIBLE);
        mRewardCircle.setVisibility(View.INVISIBLE);
        // The button loses its icon and price text in this stage.
        mActionButton.hideDrawable();
        mActionButton.setText("");
        mUpperAnimationView.play(true);
    }

    private void updateRewardRange() {
        // Without a reward range the range texts and image keep their earlier values, but the
        // views below are still reset.
        if (slot.getRewardRange() != null) {
            RewardRange rewardRange = slot.getRewardRange();
            mCurrencyRewardRangeTextView.setText(
                    String.format(mRewardRangeString, rewardRange.getMinAmount(), rewardRange.getMaxAmount()));
            mToolsRewardRangeTextView.setText(String.valueOf(rewardRange.getToolsAmount()));
            // The currency image is chosen from the minimum amount only.
            mCurrencyRewardImage.setImageResource(CurrencyImages.forAmount(rewardRange.getMinAmount()));
        }

        // Returns the claim widgets to the preview layout: the reward animation and multiplier are
        // hidden, and the action area and chest animation are shown.
        mRewardAnimation.setVisibility(View.GONE);
        mRewardMultiplierTextView.setVisibility(View.GONE);
        mActionLowerContainerView.setVisibility(View.VISIBLE);
        mUpperAnimationView.setAnimationName(animationMapper.getIdleAnimation(slot));
        mUpperAnimationView.setVisibility(View.VISIBLE);
        mUpperAnimationView.play(true);
    }

    private void setSparklesVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        mTitleSparkleLeftView.setVisibility(visibility);
        mTitleSparkleRightView.setVisibility(visibility);
    }

    private void showBigTitle() {
        mBigTitleTextView.setVisibility(View.VISIBLE);
        mSmallTitleTextView.setVisibility(View.GONE);
    }

    private void showSmallTitle() {
        mSmallTitleTextView.setVisibility(View.VISIBLE);
        mBigTitleTextView.setVisibility(View.GONE);
    }

    private void setTitle(String title) {
        // Both title views get the same text, so switching between big and small needs no new
        // setTitle call.
        mBigTitleTextView.setText(title);
        mSmallTitleTextView.setText(title);
    }

    @Override
    public void showRewardClaimed(ClaimRewardResponseDto rewards, List<InventoryToolDto> res) {
        mUpperAnimationView.setAnimationName(animationMapper.getIdleAnimation(slot));
        showRewardAnimation(rewards, res);
    }

    @Override
    public void showRewardClosing(final ClaimRewardResponseDto rewards, final List<InventoryToolDto> res) {
        // The close button is removed, and the claim animation replaces the idle one.
        closeButton.setVisibility(View.GONE);
        mUpperAnimationView.setAnimationName(animationMapper.getClaimAnimation(slot));
        showRewardAnimation(rewards, res);
    }

    /**
     * startExplosion runs twice, here and again after layout, so the rewards are set and played
     * twice.
     */
    private void showRewardAnimation(final ClaimRewardResponseDto rewards, final List<InventoryToolDto> res) {
        mActionLowerContainerView.setVisibility(View.GONE);
        setSparklesVisible(false);
        startExplosion(rewards, res);
        showBigTitle();
        setTitle(mCongratsString);
        mRewardAnimation.setVisibility(View.VISIBLE);
        mRewardView.setVisibility(View.INVISIBLE);
        // Started again once the container has been laid out
        ViewUtils.runAfterLayout(mContainerView, new ViewUtils.LayoutCallback() {
            @Override
            public void onLayoutDone() {
                startExplosion(rewards, res);
            }
        });
    }

    private void startExplosion(ClaimRewardResponseDto rewards, List<InventoryToolDto> res) {
        mUpperAnimationView.play(true);
        mChestExplosionAnimation.setUpdateListener(new ExplosionUpdateListener());
        mChestExplosionAnimation.play(true);
        setRewards(rewards.getRewards(), res);
    }

    private void setRewards(List<CapitalDto> rewards, List<InventoryToolDto> res) {
        // A null list becomes an empty stream, and rewards with an amount of zero or less are
        // dropped. For example, coins 50 and gems 0 leave only coins 50.
        List<CapitalDto> nonZeroRewards = Stream.ofNullable(rewards)
                .filter(capital -> capital.getAmount().intValue() > 0)
                .collect(Collectors.toList());
        mRewardAnimation.setRewards(nonZeroRewards);
        mRewardAnimation.setAnimationListener(this);
        mRewardAnimation.setInventoryTools(res);
        mRewardAnimation.play();
    }

    /**
     * A negative value closes the dialog; zero still shows a formatted countdown.
     */
    public void showTimeLeft(long timeLeft) {
        if (timeLeft < 0) {
            dismiss();
        } else {
            showBigTitle();
            setTitle(TimeFormatter.format(timeLeft));
        }
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The outside listener, if one is set, is called after the dialog has been dismissed and
        // receives getDialog().
        super.dismiss();
        Optional.ofNullable(dismissListener).ifPresent(listener -> listener.onDismiss(getDialog()));
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onTimeUpdate(long timeLeft) {
        showTimeLeft(timeLeft);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is notified after the framework's own stop, and likewise after resume.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showOpenChestTutorial() {
        // The tutorial points at the action button, and the presenter is told once it is shown.
        new OpenChestTutorialDialog.Builder().withContext(getContext()).withTarget(mActionButton).build().show(this);
        presenter.onTutorialShown();
    }

    @Override
    public void hideCloseButton() {
        closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public ViewGroup getContainerView() {
        // The cast requires the root of dialog_chest to be a ViewGroup.
        return (ViewGroup) getView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Must be set before dismiss to be notified; passing null turns notification off.
        dismissListener = listener;
    }
}
