/*
 * Drives the free-chest dialog. It claims the chest's reward in one of three ways: a free collect,
 * a paid collect, or a rewarded video that shortens the remaining time. Results are relayed to the
 * view, wallet, analytics and card board. Server calls run on the io scheduler and report back on
 * the main thread, where the collect paths converge on finishReward. The constructor registers
 * with the default EventBus and onStop unregisters, so each instance must reach onStop once. A
 * countdown, held as an Optional and replaced on each start, ticks the chest's remaining time
 * until it marks the chest opened.
 */
package com.drabenex.pictionary.fragment.chest;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.action.ChestAccelerator;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.events2.InventoryUpdateEvent;
import com.drabenex.pictionary.fragment.chest.presenter.ActiveChestState;
import com.drabenex.pictionary.fragment.chest.presenter.ChestStateFactory;
import com.drabenex.pictionary.fragment.chest.presenter.InactiveChestState;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.service.request.ValuedRewardContainerRequest;
import com.drabenex.pictionary.countdown.CountdownTimerHelper;
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeChestOpenPresenter {

    private final GameService gameService;
    private final WalletFacade userManager;
    private final ResourceProvider stringProvider;
    private final boolean tracked;
    private final Chest chest;
    private final ChestNotificationScheduler notificationScheduler;
    private final CardListHolder cardListHolder;
    private final AnalyticsTracker analytics;
    private final ChestVideoRewardProvider videoRewardProvider;
    private final ChestAccelerator chestAccelerator;
    private final ChestStateFactory stateFactory;
    private final FreeChestOpenView view;
    /**
     * Static, so the latest inventory tools are shared by every presenter instance and outlive a
     * single dialog; only OnInventoryUpdated replaces it, and only with a non-null list.
     */
    private static List<InventoryToolDto> inventoryTools = new ArrayList<>();

    /**
     * Empty until startCountdown first runs; cancelling while empty does nothing.
     */
    private Optional<CountdownTimerHelper> countdown = Optional.empty();

    public FreeChestOpenPresenter(FreeChestOpenView v, WalletFacade userManager, GameService gameService,
                                  ResourceProvider stringProvider,
                                  boolean tracked, Chest chest, ChestNotificationScheduler notificationScheduler,
                                  CardListHolder cardListHolder, AnalyticsTracker analytics,
                                  ChestVideoRewardProvider videoRewardProvider, ChestAccelerator chestAccelerator,
                                  ChestStateFactory stateFactory) {
        view = v;
        this.gameService = gameService;
        this.userManager = userManager;
        this.stringProvider = stringProvider;
        this.tracked = tracked;
        this.chest = chest;
        this.notificationScheduler = notificationScheduler;
        this.cardListHolder = cardListHolder;
        this.analytics = analytics;
        this.videoRewardProvider = videoRewardProvider;
        this.chestAccelerator = chestAccelerator;
        this.stateFactory = stateFactory;
        EventBus.getDefault().register(this);
    }

    /**
     * Type 0 is tracked as skipped and shows the opening state, type 1 is tracked as claimed and
     * shows the active state, and other types change nothing here. Both the guest and non-guest
     * branches end in onResume, since each state's onResult just calls it.
     */
    public void onOpen() {
        // Loads the video that the speed-up button offers once it is ready.
        videoRewardProvider.showVideo();
        switch (chest.getType()) {
            case 0:
                analytics.trackChestSkipped(chest.getName());
                view.showOpeningState();
                break;
            case 1:
                analytics.trackChestRewardClaimed(chest.getName());
                view.showActiveState();
                break;
            default:
                break;
        }

        if (userManager.isGuest()) {
            new ActiveChestState().onResult(this);
        } else {
            new InactiveChestState().onResult(this);
        }
    }

    /**
     * A premium chest restarts its countdown; otherwise an already-opened chest is collected from
     * the server at once. A chest that is neither does nothing.
     */
    public void onResume() {
        if (chest.isPremium()) {
            startCountdown();
        } else if (chest.isOpened()) {
            collectReward();
        }
    }

    /**
     * Cancelling first keeps only one countdown ticking. The duration is the chest's remaining
     * time at this moment.
     */
    private void startCountdown() {
        cancelCountdown();
        long duration = chest.getRemainingTime();
        countdown = Optional.of(new CountdownTimerHelper(createTimerListener(), duration));
    }

    /**
     * Actions are disabled before dispatch and re-enabled by each path's success or error handler.
     * Type 2 collects for free, while types 0 and 1 pay the chest's cost. Any other type, for
     * example 3, re-enables at once and shows the unavailable message.
     */
    public void onClaim() {
        view.disableActions();
        switch (chest.getType()) {
            case 2:
                collectReward();
                break;
            case 0:
                forceCollect();
                break;
            case 1:
                forceCollect();
                break;
            default:
                view.enableActions();
                view.showError(stringProvider.getString(R.string.reward_unavailable));
        }
    }

    private void collectReward() {

        // Requests the reward by chest id. Results arrive on the main thread, so the handlers may
        // touch the view directly.
        gameService.collectReward(userManager.getUserId(), new RewardContainerRequest(getChestId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCollectSuccess, this::onCollectError);
    }

    private void onCollectSuccess(ClaimRewardResponseDto dto) {
        showRewardAndRefresh(dto);
    }

    /**
     * Only re-enables the buttons; the error itself is not shown to the user.
     */
    private void onCollectError(Throwable error) {
        view.enableActions();
    }

    private void showRewardAndRefresh(ClaimRewardResponseDto dto) {
        view.showRewards(dto, getInventoryTools());
        finishReward(dto);
    }

    /**
     * Follows a paid collect: deducts the chest's cost from the local wallet and shows the rewards
     * without closing the dialog. The chest is marked opened only after finishReward has run.
     */
    private void showDoubledReward(ClaimRewardResponseDto dto) {
        consumeCapital();
        view.showRewardsWithoutClose(dto, getInventoryTools());
        finishReward(dto);
        chest.markOpened();
        view.hideVideoRewardButton();
    }

    private void consumeCapital() {
        userManager.subtractCurrency(chest.getCapital());
    }

    /**
     * Shared tail of every collect success path. Cancelling the countdown last stops further ticks
     * from changing the view after the reward is shown.
     */
    private void finishReward(ClaimRewardResponseDto dto) {
        view.enableActions();
        showRewardBoard(dto);
        trackReward(chest);
        notificationScheduler.cancelChestReadyNotifications();
        // Credits every returned currency to the wallet before the reward event is posted.
        showCapitalRewards(dto.getRewards());

        EventPoster.postReward(getChestId(), dto.getRewardBoard());

        cancelCountdown();
    }

    private void cancelCountdown() {
        countdown.ifPresent(CountdownTimerHelper::cancel);
    }

    public void onDialogShown() {
        analytics.trackChestUnlock(chest, tracked);
        videoRewardProvider.requestVideo(chest.getChestId());
        analytics.trackChestSpeedup();
    }

    public void onPause() {
        cancelCountdown();
    }

    public void onStart() {
        updateView();
        observeChestState();
    }

    public void onClose() {
        videoRewardProvider.showVideo();
        if (tracked) {
            AnalyticsTracker.trackChestOpened(chest.getName());
        }
    }

    /**
     * Sticky, so the most recent inventory update is delivered as soon as the presenter registers;
     * a null tool list keeps the previous list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnInventoryUpdated(InventoryUpdateEvent event) {
        if (event.getInventoryBoard().getInventoryTools() != null) {
            inventoryTools = event.getInventoryBoard().getInventoryTools();
        }
    }

    private CountdownTimerHelper.TickListener createTimerListener() {
        return new CountdownTimerHelper.TickListener() {
            @Override
            public void onTick(Long duration) {
                // Each tick rereads the chest's remaining time rather than using the tick's
                // argument, then refreshes the countdown, the cost and the video button.
                long remainingTime = chest.getRemainingTime();
                if (view != null) {
                    view.updateCountdown(remainingTime);
                    view.setActionAmount(chest.getCapital());
                    updateView();
                }
                // A chest with 0 seconds or less left cancels and finishes on its first tick.
                if (remainingTime <= 0) {
                    cancelCountdown();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                // Marking the chest opened first means a later onResume of a non-premium chest
                // collects it.
                chest.markOpened();
                if (view != null) {
                    view.showOpenedState();
                    view.hideVideoRewardButton();
                    view.enableActions();
                }
            }
        };
    }

    private void trackReward(Chest chest) {
        // The cost amount is narrowed to an int for the tracker.
        analytics.trackChestUnlocked(chest.getName(), chest.getRemainingTime(), chest.getCapital().getAmount().intValue());
    }

    private void showCapitalRewards(List<CapitalDto> rewards) {
        giveCapitals(rewards);

        EventPoster.postNullInventory();
    }

    private void giveCapitals(List<CapitalDto> rewards) {
        // An empty list credits nothing.
        Stream.of(rewards).forEach(CapitalDtoConsumer.create(userManager));
    }

    private String getChestId() {
        return chest.getChestId();
    }

    private List<InventoryToolDto> getInventoryTools() {
        return inventoryTools;
    }

    /**
     * A null reward board leaves the card list untouched; an empty board clears it, and a
     * non-empty board replaces its cards.
     */
    private void showRewardBoard(ClaimRewardResponseDto dto) {
        if (dto.getRewardBoard() != null) {
            OptionalRewards rewards = dto.getRewardBoard().toModel();
            if (!rewards.isEmpty()) {
                showBoard(rewards.getRewards());
            } else {
                hideBoard();
            }
        }
    }

    private void showBoard(List<OptionalRewardCurrency> rewards) {
        cardListHolder.setCards(rewards);
    }

    private void hideBoard() {
        cardListHolder.clear();
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    private void updateView() {
        // a ready (opened) chest is collected, not offered a video
        if (videoRewardProvider.isVideoReady() && chest.isReadyToOpen() && !chest.isOpened()) {
            view.showVideoRewardOffer();
        } else if (videoRewardProvider.isVideoReady() && chest.isAcceleratable()) {
            view.showSpeedUpButton();
        } else {
            view.hideVideoRewardButton();
        }
    }

    /**
     * When the video reward is ready, a matching chest id claims the advance for this chest, and
     * any other id only marks the advance as claimed.
     */
    private void observeChestState() {
        videoRewardProvider.ifReadyToClaim(chestId -> {
            if (chestId.equals(chest.getChestId())) {
                claimChest();
            } else {
                stopAnimation();
            }
            return Unit.INSTANCE;
        });
    }

    private void claimChest() {
        // doOnSubscribe disables actions while the request runs. On failure, doOnError re-enables
        // them and the subscriber then shows the connection-failed message, so both handlers run.
        chestAccelerator.accelerateChest(chest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .doOnError(this::onClaimError)
                .subscribe(dto -> onChestClaimed(dto), this::showConnectionError);
    }

    private void onChestClaimed(ClaimRewardResponseDto dto) {
        stopAnimation();
        videoRewardProvider.showVideo();
        // If the returned board still lists this chest, only its time is shortened. Otherwise,
        // returned rewards mean it is open and they are shown.
        if (dto.getRewardBoard() != null && dto.getRewardBoard().toModel()
                .findByIdentifier(chest.getChestId()).isPresent()) {
            // the timer takes the advance off the duration, a minute a tick
            startRewardTimer();
        } else if (dto.getRewards() != null) {
            chest.markOpened();
            showRewardAndRefresh(dto);
        }
    }

    // Animates the time reduction, one minute per tick
    private void startRewardTimer() {
        long rewardCount = chest.getRewardCount();
        // The reward count is read as seconds and converted to whole minutes, rounding down: 125
        // gives 2, and anything under 60 gives 0, which skips the animation.
        long numberOfMinutes = TimeUnit.SECONDS.toMinutes(rewardCount);
        if (numberOfMinutes == 0) {
            view.enableActions();
            return;
        }
        // Emits numberOfMinutes ticks with no initial delay, spread over about two seconds with at
        // least 2 ms between ticks. For example, 10 minutes tick every 200 ms and 5000 minutes
        // every 2 ms. Each tick maps to 1 and takes 60 seconds off the chest on the main thread.
        io.reactivex.Observable
                .intervalRange(0L, numberOfMinutes, 0L, Math.max(2L, 2000L / numberOfMinutes), TimeUnit.MILLISECONDS)
                .map(l -> 1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> view.startTitleScaleUp())
                .doOnComplete(this::onTimerFinished)
                .subscribe(tick -> chest.reduceDuration(Long.valueOf(TimeUnit.MINUTES.toSeconds(tick.intValue()))), e -> {
                }, () -> {
                });
    }

    private void onTimerFinished() {
        view.startTitleScaleDown();
        view.enableActions();
    }

    private void showConnectionError(Throwable throwable) {
        view.showMessage(ResourceProvider.getInstance().getString(R.string.server_connection_failed));
    }

    private void stopAnimation() {
        // Only tells the video provider that the advance was claimed; no view animation is touched
        // here.
        videoRewardProvider.markChestAdvanceClaimed();
    }

    private void showLoading(io.reactivex.disposables.Disposable disposable) {
        view.disableActions();
    }

    private void onClaimError(Throwable e) {
        view.enableActions();
    }

    /**
     * If the wallet cannot cover the chest's cost, opens the shop for coins or gems (neither for
     * any other currency) and re-enables actions. Otherwise it pays on the server, sending the
     * cost as a one-item list.
     */
    private void forceCollect() {
        CapitalDto cost = chest.getCapital();
        if (!userManager.canAfford(cost)) {
            analytics.trackChestSource();
            if (Currency.COINS.equals(cost.getCurrency())) {
                view.openCoinsShop();

            } else if (Currency.GEMS.equals(cost.getCurrency())) {
                view.openGemsShop();
            }
            view.enableActions();
        } else {
            gameService.forceCollectReward(userManager.getUserId(), new ValuedRewardContainerRequest(getChestId(), singleCapitalList()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onForceCollectSuccess, this::onForceCollectError);
        }
    }

    private void onForceCollectSuccess(ClaimRewardResponseDto dto) {
        showDoubledReward(dto);
    }

    private void onForceCollectError(Throwable error) {
        view.enableActions();
    }

    private List<CapitalDto> singleCapitalList() {
        // Builds a new list on each call, holding only the chest's current cost, because the
        // request takes a list of capitals.
        List<CapitalDto> capitals = new ArrayList<>();
        capitals.add(chest.getCapital());
        return capitals;
    }
}
