/*
 * Shows one chest in a full-screen dialog that cannot be cancelled, and acts as the view of a
 * FreeChestOpenPresenter. onCreate binds the layout, builds the presenter and calls its onOpen.
 * From then on the presenter chooses the screen through showActiveState, showOpeningState or
 * showOpenedState, pushes countdown ticks, enables and disables the buttons, and finally hands
 * over the claimed rewards to animate. Clicks on the close, action and video buttons are passed to
 * the presenter, and the dialog closes itself when the reward animation reports that it is done.
 * The dialog's own ways out all call dismiss, which tells the presenter onClose before the window
 * goes.
 */
package com.drabenex.pictionary.fragment.chest;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.DefaultVideoAdController;
import com.drabenex.pictionary.ads.RewardedVideoAdLoader;
import com.drabenex.pictionary.animation.RewardsAnimationView;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.action.ChestAccelerator;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.chestnotification.ChestResourceNames;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.dialog.FullScreenDialog;
import com.drabenex.pictionary.fragment.chest.presenter.ChestStateFactory;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.reward2.ChestRewardData;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider;
import com.drabenex.pictionary.utils.ChestIcons;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.utils.StringUtils;
import com.drabenex.pictionary.utils.TimeFormatter;
import com.drabenex.pictionary.utils.ViewAnimations;
import com.drabenex.pictionary.animation.VisibilityAnimationListener;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.pictionary.view.IconButton;

import java.util.List;

/**
 * Implements both the presenter's view contract and the reward animation's finish callback, so one
 * object receives state changes from the presenter and the end-of-sequence signal from
 * RewardsAnimationView.
 */
public class ChestDialog extends FullScreenDialog implements RewardsAnimationView.OnRewardsFinishedListener,
        FreeChestOpenView {

    /**
     * Set in onCreate. dismiss, the click handlers and the window callbacks all call it, so they
     * rely on onCreate having run first.
     */
    private FreeChestOpenPresenter presenter;
    /**
     * Only passed on to the presenter in createPresenter; the dialog reads it nowhere else.
     */
    private final boolean premium;
    /**
     * Read again on each state change for its price, remaining time, reward preview and animation
     * names, so the screen shows whatever this Chest holds at that moment.
     */
    private final Chest chest;
    /**
     * Maps the chest to animation names: popupName for the preview, openPopupName for the opening
     * in showRewardsWithoutClose, and chestStateName for the opened state.
     */
    private final ChestResourceNames chestResourceNames;

    /**
     * Visible in the three state screens; showRewardsWithoutClose hides it, so that sequence can
     * only end through onRewardsFinished.
     */
    @BindView(R.id.dialog_chest_close_button)
    protected ImageView closeButton;

    @BindView(R.id.dialog_chest_title_sparkle_left)
    protected View mTitleSparkleLeftView;

    @BindView(R.id.dialog_chest_title_sparkle_right)
    protected View mTitleSparkleRightView;

    @BindView(R.id.dialog_chest_title_big)
    protected TextView mBigTitleTextView;

    @BindView(R.id.dialog_chest_title_small)
    protected TextView mSmallTitleTextView;

    /**
     * Shows the chest's price with a currency icon and the open label; a click asks the presenter
     * to claim.
     */
    @BindView(R.id.dialog_chest_action_button)
    protected IconButton mActionButton;

    /**
     * The chest animation at the top; each state method sets its animation name before it plays.
     */
    @BindView(R.id.dialog_chest_upper_animation)
    protected CompoundAnimationView mUpperAnimationView;

    /**
     * Holds the reward preview. It is visible in the preview states and hidden once the reward
     * sequence starts.
     */
    @BindView(R.id.dialog_chest_action_lower_container)
    protected FrameLayout mActionLowerContainerView;

    @BindView(R.id.dialog_chest_coins_reward_image)
    protected ImageView mCurrencyRewardImage;

    @BindView(R.id.dialog_chest_coins_reward_range)
    protected TextView mCurrencyRewardRangeTextView;

    @BindView(R.id.dialog_chest_tools_reward_range)
    protected TextView mToolsRewardRangeTextView;

    @BindView(R.id.dialog_chest_reward_multiplier)
    protected TextView mRewardMultiplierTextView;

    @BindView(R.id.dialog_chest_container)
    protected ViewGroup mContainerView;

    @BindView(R.id.dialog_chest_reward_circle)
    protected View mRewardCircle;

    @BindView(R.id.dialog_chest_reward)
    protected View mRewardView;

    @BindView(R.id.dialog_chest_explosion_animation)
    protected CompoundAnimationView mChestExplosionAnimation;

    /**
     * Plays the claimed rewards one after another and calls onRewardsFinished on this dialog when
     * it ends.
     */
    @BindView(R.id.reward_animation_view)
    protected RewardsAnimationView mRewardAnimation;

    /**
     * One button serves two offers. Its text switches between the video reward offer and speed-up,
     * and in both cases a click goes to presenter.onDialogShown.
     */
    @BindView(R.id.button_video_reward)
    protected LinearLayout videoRewardButton;

    @BindView(R.id.button_video_reward_text)
    protected TextView videoRewardButtonText;

    @BindView(R.id.title_container)
    protected View titleContainerView;

    /**
     * Used both as the action button's secondary label and as the title once the opening countdown
     * is no longer positive.
     */
    @BindString(R.string.prize_chest_status_03)
    protected String mOpenString;

    @BindString(R.string.congrats)
    protected String mCongratsString;

    @BindString(R.string.reward_prize_range)
    protected String mRewardRangeString;

    @BindString(R.string.error_one_chest_only)
    protected String mOneChestOnlyString;

    /**
     * context must be an Activity, because it is cast to become the owner activity; a non-Activity
     * context throws ClassCastException here. The owner is needed later for the video ad
     * controller and for the mini-shop's fragment manager.
     */
    public static ChestDialog newInstance(Context context, boolean premium, Chest chest) {
        ChestDialog chestDialog = new ChestDialog(context, premium, chest);
        chestDialog.setOwnerActivity((Activity) context);
        return chestDialog;
    }

    /**
     * Private, so instances come only from newInstance, which also sets the owner activity.
     */
    private ChestDialog(Context context, boolean premium, Chest chest) {
        super(context);
        this.premium = premium;
        this.chest = chest;
        this.chestResourceNames = new ChestResourceNames();
    }

    /**
     * Because of setCancelable(false), back presses and outside touches leave the dialog open. The
     * presenter is built after binding, because onOpen may call the show methods at once, and
     * those touch the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chest);
        ButterKnife.bind(this);
        setCancelable(false);
        presenter = createPresenter();
        presenter.onOpen();
    }

    /**
     * Every close path in this class comes through here: the close button, dismissDialog,
     * countdown expiry and the end of the rewards. The presenter is told before the dialog goes
     * away.
     */
    @Override
    public void dismiss() {
        presenter.onClose();
        super.dismiss();
    }

    @OnClick(R.id.dialog_chest_close_button)
    void closeClicked() {
        dismiss();
    }

    /**
     * Handles clicks on the video button for both of its offers; the presenter decides what the
     * click means.
     */
    @OnClick(R.id.button_video_reward)
    void setVideoRewardButtonClicked() {
        presenter.onDialogShown();
    }

    /**
     * Builds the presenter's collaborators from the application object and shared instances. The
     * ChestAccelerator gets the same wallet, card list holder and game service as the presenter,
     * plus a notification scheduler of its own. getOwnerActivity is read here for the video ad
     * controller, so this relies on newInstance having set it.
     */
    public FreeChestOpenPresenter createPresenter() {
        PictionaryApplication application = (PictionaryApplication) getContext().getApplicationContext();
        WalletFacade walletFacade = application.getUserSessionManager();
        GameService gameService = ServiceLocator.getGameService();
        return new FreeChestOpenPresenter(
                this,
                walletFacade,
                gameService,
                ResourceProvider.getInstance(),
                premium,
                chest,
                new ChestNotificationScheduler(new NotificationScheduler(getContext()), ResourceProvider.getInstance()),
                application.getCardListHolder(),
                new AnalyticsTracker(),
                new ChestVideoRewardProvider(new DefaultVideoAdController(getOwnerActivity(),
                                                                          RewardedVideoAdLoader.getInstance(getContext()))),
                new ChestAccelerator(
                        walletFacade,
                        application.getCardListHolder(),
                        gameService,
                        new ChestNotificationScheduler(new NotificationScheduler(getContext()),
                                                       ResourceProvider.getInstance())),
                new ChestStateFactory(walletFacade));
    }

    /**
     * Lets the presenter change the shown price through intValue and StringUtils.formatNumber.
     * Unlike updateActionButton, it leaves the currency icon as it is.
     */
    @Override
    public void setActionAmount(CapitalDto capitalDto) {
        mActionButton.setText(StringUtils.formatNumber(capitalDto.getAmount().intValue()));
    }

    @OnClick(R.id.dialog_chest_action_button)
    public void actionClicked() {
        presenter.onClaim();
    }

    /**
     * A tap anywhere on the container adds sparkles to the reward animation.
     */
    @OnClick(R.id.dialog_chest_container)
    public void containerClicked() {
        if (mRewardAnimation != null) {
            mRewardAnimation.startSparkles();
        }
    }

    /**
     * Both buttons are switched together, and enableActions undoes exactly these two.
     */
    @Override
    public void disableActions() {
        mActionButton.setEnabled(false);
        videoRewardButton.setEnabled(false);
    }

    @Override
    public void enableActions() {
        mActionButton.setEnabled(true);
        videoRewardButton.setEnabled(true);
    }

    /**
     * Shares the button with showSpeedUpButton; only the text differs, and the click handler is
     * the same.
     */
    @Override
    public void showVideoRewardOffer() {
        videoRewardButton.setVisibility(View.VISIBLE);
        videoRewardButtonText.setText(R.string.prize_chest_status_02);
    }

    @Override
    public void showSpeedUpButton() {
        videoRewardButton.setVisibility(View.VISIBLE);
        videoRewardButtonText.setText(R.string.speed_up);
    }

    @Override
    public void hideVideoRewardButton() {
        videoRewardButton.setVisibility(View.GONE);
    }

    /**
     * Closes this dialog first, then shows the coins mini-shop on the owner activity. If there is
     * no owner activity, the dialog still closes and no shop appears.
     */
    @Override
    public void openCoinsShop() {
        dismissDialog();
        AppCompatActivity activity = ((AppCompatActivity) getOwnerActivity());
        if (activity != null) {
            MiniShopDialogFragment.newCoinsInstance().showDialog(activity.getSupportFragmentManager());
        }
    }

    /**
     * Same flow as openCoinsShop, but with the gems mini-shop.
     */
    @Override
    public void openGemsShop() {
        dismissDialog();
        AppCompatActivity activity = ((AppCompatActivity) getOwnerActivity());
        if (activity != null) {
            MiniShopDialogFragment.newGemsInstance().showDialog(activity.getSupportFragmentManager());
        }
    }

    /**
     * Shows the chest with no sparkles and the small title. The action button shows the chest's
     * price, and the reward preview is rebuilt from the chest.
     */
    @Override
    public void showActiveState() {
        closeButton.setVisibility(View.VISIBLE);
        setSparklesVisible(false);
        mUpperAnimationView.setAnimationName(chestResourceNames.popupName(chest));
        showSmallTitle();
        setTitle(mOneChestOnlyString);
        mActionButton.setSecondaryText(mOpenString);
        mActionButton.setSecondaryTextAllCaps(true);
        updateActionButton();
        updateRewardPreview();
    }

    /**
     * Reads the price from the chest itself. Any currency other than COINS gets the gem icon.
     */
    private void updateActionButton() {
        CapitalDto capitalDto = chest.getCapital();
        mActionButton.setText(StringUtils.formatNumber(capitalDto.getAmount().intValue()));
        mActionButton.setDrawable(
                capitalDto.getCurrency() == Currency.COINS ? R.drawable.ic_general_coin
                        : R.drawable.ic_general_gem_green);
    }

    @Override
    public void showOpeningState() {
        closeButton.setVisibility(View.VISIBLE);
        setSparklesVisible(true);
        showBigTitle();
        // A positive remaining time is shown as a formatted countdown; zero or below shows the
        // open label. For example, 0 ms gives mOpenString.
        String titleText = chest.getRemainingTime() > 0 ? TimeFormatter.format(chest.getRemainingTime()) : mOpenString;
        setTitle(titleText);

        mUpperAnimationView.setAnimationName(chestResourceNames.popupName(chest));
        mActionButton.setSecondaryText(mOpenString);
        mActionButton.setSecondaryTextAllCaps(true);
        updateActionButton();
        updateRewardPreview();
    }

    /**
     * Hides the reward view and circle and clears the action button's icon and text. The top
     * animation switches to the chest's state animation and starts.
     */
    @Override
    public void showOpenedState() {
        closeButton.setVisibility(View.VISIBLE);
        mUpperAnimationView.setAnimationName(chestResourceNames.chestStateName(chest));

        setSparklesVisible(false);

        showBigTitle();
        setTitle(mCongratsString);

        mRewardView.setVisibility(View.INVISIBLE);
        mRewardCircle.setVisibility(View.INVISIBLE);

        mActionButton.hideIcon();
        mActionButton.setText("");

        mUpperAnimationView.setAnimating(true);
    }

    /**
     * Fills the coin range, the tool count and the coin-pile icon only when the chest has reward
     * data; otherwise those views keep their previous contents. The rest runs either way: the
     * reward animation and multiplier are hidden, the preview container is shown, and the top
     * animation is reset to popupName and started.
     */
    private void updateRewardPreview() {
        if (chest.getReward() != null) {
            ChestRewardData rewardData = chest.getReward();
            mCurrencyRewardRangeTextView.setText(
                    String.format(mRewardRangeString, rewardData.getMinCoins(), rewardData.getMaxCoins()));
            mToolsRewardRangeTextView.setText(String.valueOf(rewardData.getToolsAmount()));
            // The pile icon is chosen from the minimum coin amount alone, not from the range.
            mCurrencyRewardImage.setImageResource(ChestIcons.getCoinPileIcon(rewardData.getMinCoins()));
        }
        mRewardAnimation.setVisibility(View.GONE);
        mRewardMultiplierTextView.setVisibility(View.GONE);
        mActionLowerContainerView.setVisibility(View.VISIBLE);
        mUpperAnimationView.setAnimationName(chestResourceNames.popupName(chest));
        mUpperAnimationView.setVisibility(View.VISIBLE);
        mUpperAnimationView.setAnimating(true);
    }

    /**
     * Hidden sparkles use INVISIBLE rather than GONE, so they keep their space and the title does
     * not shift when they are toggled.
     */
    private void setSparklesVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        mTitleSparkleLeftView.setVisibility(visibility);
        mTitleSparkleRightView.setVisibility(visibility);
    }

    /**
     * Only one title view is visible at a time. The other is GONE, so it takes no layout space.
     */
    private void showBigTitle() {
        mBigTitleTextView.setVisibility(View.VISIBLE);
        mSmallTitleTextView.setVisibility(View.GONE);
    }

    private void showSmallTitle() {
        mSmallTitleTextView.setVisibility(View.VISIBLE);
        mBigTitleTextView.setVisibility(View.GONE);
    }

    /**
     * Both title views get the same text, so switching between the big and small title later needs
     * no new text.
     */
    private void setTitle(String time) {
        mBigTitleTextView.setText(time);
        mSmallTitleTextView.setText(time);
    }

    /**
     * Leaves the close button as it is, unlike showRewardsWithoutClose.
     */
    @Override
    public void showRewards(final ClaimRewardResponseDto rewards, final List<InventoryToolDto> inventoryTools) {
        mUpperAnimationView.setAnimationName(chestResourceNames.popupName(chest));
        showRewardsAnimation(rewards, inventoryTools);
    }

    /**
     * Hides the close button and plays the opening animation instead of the preview one.
     */
    @Override
    public void showRewardsWithoutClose(ClaimRewardResponseDto rewards, List<InventoryToolDto> tools) {
        closeButton.setVisibility(View.GONE);
        mUpperAnimationView.setAnimationName(chestResourceNames.openPopupName(chest));
        showRewardsAnimation(rewards, tools);
    }

    private void showRewardsAnimation(final ClaimRewardResponseDto rewards, final List<InventoryToolDto> tools) {
        // The explosion and the reward sequence start once, here, while the layout changes below
        // animate.
        mActionLowerContainerView.setVisibility(View.GONE);
        setSparklesVisible(false);
        showExplosionAndRewards(rewards, tools);
        showBigTitle();
        setTitle(mCongratsString);
        mRewardAnimation.setVisibility(View.VISIBLE);
        mRewardView.setVisibility(View.INVISIBLE);
    }

    /**
     * The explosion gets a fresh VisibilityAnimationListener on each run, before it starts.
     */
    private void showExplosionAndRewards(final ClaimRewardResponseDto rewards, final List<InventoryToolDto> tools) {
        mUpperAnimationView.setAnimating(true);
        mChestExplosionAnimation.setUpdateListener(new VisibilityAnimationListener());
        mChestExplosionAnimation.setAnimating(true);
        setupRewardAnimation(rewards.getRewards(), tools);
    }

    /**
     * Stream.ofNullable turns a null list into an empty one, and entries whose amount is 0 or
     * below are dropped. For example, [coins 20, gems 0] becomes [coins 20]. The listener and
     * tools are set before showNextReward, so the end of the sequence reaches onRewardsFinished.
     */
    private void setupRewardAnimation(List<CapitalDto> rewards, List<InventoryToolDto> tools) {
        List<CapitalDto> validRewards = com.annimon.stream.Stream.ofNullable(rewards)
                .filter((com.annimon.stream.function.Predicate<CapitalDto>) capitalDto -> capitalDto.getAmount().intValue() > 0)
                .collect(com.annimon.stream.Collectors.toList());
        mRewardAnimation.setRewards(validRewards);
        mRewardAnimation.setAnimationListener(this);
        mRewardAnimation.setInventoryTools(tools);
        mRewardAnimation.showNextReward();
    }

    /**
     * Only a negative value closes the dialog. For example, 0 ms is still shown as a formatted
     * time, while -1 ms dismisses.
     */
    private void updateCountdownText(final long msInFuture) {
        if (msInFuture < 0) {
            dismiss();
        } else {
            showBigTitle();
            setTitle(TimeFormatter.format(msInFuture));
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Errors and plain messages are shown the same way, through MessageHelper.
     */
    @Override
    public void showError(String errorMessage) {
        MessageHelper.show(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.show(message);
    }

    /**
     * The end of the reward sequence closes the dialog.
     */
    @Override
    public void onRewardsFinished() {
        dismiss();
    }

    @Override
    public void updateCountdown(long msInFuture) {
        updateCountdownText(msInFuture);
    }

    /**
     * presenter.onStart runs here when the window attaches, and again on every focus gain in
     * onWindowFocusChanged, so it can be called more than once in a row.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The presenter is told only when focus is gained, not when it is lost: back from a
        // watched video, it claims the video's speed-up.
        if (hasFocus) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Scales the title container from 1 to 1.3 with a duration argument of 500. The overshoot
     * interpolator passes 1.3 briefly before it settles. startTitleScaleDown plays the reverse,
     * from 1.3 back to 1.
     */
    @Override
    public void startTitleScaleUp() {
        Animator scaleUp = ViewAnimations.createScaleAnimator(titleContainerView, 1F, 1.3F, 500);
        scaleUp.setInterpolator(new OvershootInterpolator());
        scaleUp.start();
    }

    @Override
    public void startTitleScaleDown() {
        Animator scaleDown = ViewAnimations.createScaleAnimator(titleContainerView, 1.3F, 1F, 500);
        scaleDown.setInterpolator(new OvershootInterpolator());
        scaleDown.start();
    }

}
