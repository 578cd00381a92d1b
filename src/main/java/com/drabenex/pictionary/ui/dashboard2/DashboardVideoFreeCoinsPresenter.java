/*
 * Drives the dashboard's free-coins video reward and forwards screen lifecycle to the React Native
 * host. Resume, a dashboard tab tap, a dismissed dialog and incoming notifications each run
 * configureVideoReward. That method first arms a claim callback with the reward controller, then
 * requests a video and shows the reward entry on the view once one loads. When the controller runs
 * the armed callback, the claim use case runs on a background scheduler, and its result comes back
 * on the main thread through ClaimedFunction or ClaimErrorFunction. A successful claim is tracked,
 * shown as a reward queue, written into the wallet and broadcast as a CapitalsEvent.
 */
package com.drabenex.pictionary.ui.dashboard2;

import com.crashlytics.android.Crashlytics;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.reward.FreeChestVideoRewardController;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.data.reward.action.ClaimDashboardRewardUseCase;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.events2.CapitalsEvent;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.video_reward.PrizeIconMapper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class DashboardVideoFreeCoinsPresenter implements DashboardContract.Presenter {

    private final DashboardContract.DashboardView view;
    private final DashboardTracker tracker;
    private final ReactLifecycleHelper reactLifecycleManager;
    private final FreeChestVideoRewardController videoFreeCoinsProvider;
    private final WalletFacade userDataProvider;
    private final ClaimDashboardRewardUseCase claimInteractor;

    /**
     * All six collaborators are required; a null argument fails with that parameter's name before
     * any field is set.
     */
    public DashboardVideoFreeCoinsPresenter(DashboardContract.DashboardView view, DashboardTracker tracker,
                                            ReactLifecycleHelper reactLifecycleManager,
                                            FreeChestVideoRewardController dashboardVideoFreeCoinsProvider,
                                            WalletFacade userDataProvider,
                                            ClaimDashboardRewardUseCase claimDashboardVideoRewardInteractor) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        Intrinsics.checkParameterIsNotNull(reactLifecycleManager, "reactLifecycleManager");
        Intrinsics.checkParameterIsNotNull(dashboardVideoFreeCoinsProvider, "dashboardVideoFreeCoinsProvider");
        Intrinsics.checkParameterIsNotNull(userDataProvider, "userDataProvider");
        Intrinsics.checkParameterIsNotNull(claimDashboardVideoRewardInteractor, "claimDashboardVideoRewardInteractor");

        this.view = view;
        this.tracker = tracker;
        this.reactLifecycleManager = reactLifecycleManager;
        this.videoFreeCoinsProvider = dashboardVideoFreeCoinsProvider;
        this.userDataProvider = userDataProvider;
        this.claimInteractor = claimDashboardVideoRewardInteractor;
    }

    /**
     * These static accessors let the anonymous Runnable and listener and the function objects in
     * this package reach private state. dispatchVideoRewardClaimed and
     * dispatchVideoRewardClaimError are how ClaimedFunction and ClaimErrorFunction reach the
     * private handlers.
     */
    public static final ClaimDashboardRewardUseCase getClaimInteractor(DashboardVideoFreeCoinsPresenter presenter) {
        return presenter.claimInteractor;
    }

    public static final void dispatchVideoRewardClaimed(DashboardVideoFreeCoinsPresenter presenter, ClaimResult reward) {
        presenter.onVideoRewardClaimed(reward);
    }

    public static final void dispatchVideoRewardClaimError(DashboardVideoFreeCoinsPresenter presenter, Throwable error) {
        presenter.onVideoRewardClaimError(error);
    }

    public static final DashboardContract.DashboardView getView(DashboardVideoFreeCoinsPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onDashboardTabSelected() {
        tracker.trackDashboardTabTapped();

        configureVideoReward();
    }

    @Override
    public void prepareVideoRewardClaim() {
        // This only hands the controller a callback: nothing is claimed until the controller runs
        // it. Each configureVideoReward call passes a new Runnable.
        videoFreeCoinsProvider.claimFreeChest(new Runnable() {
            @Override
            public final void run() {
                io.reactivex.functions.Consumer<Object> onClaimedConsumer = new FunctionConsumer(new DashboardVideoFreeCoinsPresenter$ClaimedFunction(DashboardVideoFreeCoinsPresenter.this));
                // subscribeOn moves the claim work to RxJava's io scheduler, and observeOn returns
                // both outcomes to the Android main thread, where onVideoRewardClaimed touches the
                // view. Because an error consumer is supplied, failures go to Crashlytics rather
                // than to RxJava's default error handling.
                getClaimInteractor(DashboardVideoFreeCoinsPresenter.this)
                        .claimDashboardReward()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(onClaimedConsumer, new FunctionConsumer(new DashboardVideoFreeCoinsPresenter$ClaimErrorFunction(DashboardVideoFreeCoinsPresenter.this)));
            }
        });
    }

    private void onVideoRewardClaimError(Throwable th) {
        // A failed claim is only reported; the view is not told and nothing is retried.
        Crashlytics.logException(th);
    }

    /** A dismissed reward popup re-arms the video reward. */
    @Override
    public void onDialogDismissed() {
        configureVideoReward();
    }

    /** The wallet is already updated where the capitals changed; the React view re-reads it. */
    @Override
    public void onCurrenciesUpdated() {
    }

    @Override
    public void onPause() {
        reactLifecycleManager.onHostPause();
    }

    @Override
    public void onResume() {
        // The React host is resumed with a back handler that ignores back presses, and then the
        // video reward is armed again.
        reactLifecycleManager.onHostResume(DashboardVideoFreeCoinsPresenter$NoOpBackButtonHandler.INSTANCE);
        configureVideoReward();
    }

    @Override
    public void onStop() {
        //do nothing
    }

    @Override
    public void onDestroy() {
        reactLifecycleManager.onHostDestroy();
    }

    @Override
    public void onVideoRewardClicked() {
        // Both the request and the start are tracked at the click, before the video is preloaded.
        tracker.trackVideoRewardRequested();
        tracker.trackVideoRewardStarted();
        videoFreeCoinsProvider.preloadVideo();
    }

    private void onVideoRewardClaimed(ClaimResult claimResult) {
        tracker.trackVideoRewardClaimed();

        // The view receives every reward in the result as a queue built by PrizeIconMapper.
        view.showRewards(new PrizeIconMapper().buildRewardQueue(claimResult));
        updateCapitals(claimResult.getRewards());
        // For a pending result, the controller is told a reward is available and the reward is
        // configured again at once, rather than waiting for the next resume, tab tap, dismissal or
        // notification.
        if (claimResult.isPending()) {
            videoFreeCoinsProvider.markRewardAvailable();
            configureVideoReward();
        }
    }

    private void updateCapitals(List<? extends Reward> list) {
        for (CapitalDto it : toCapitalDtos(list)) {
            userDataProvider.updateCapital(it);
        }

        // Every reward is written to the wallet before the event is posted, so CapitalsEvent
        // carries the capitals after all updates. For example, two rewards give two wallet updates
        // and one event; an empty list only reposts the current capitals.
        EventBus.getDefault().post(new CapitalsEvent(userDataProvider.getCapitals()));
    }

    private final List<CapitalDto> toCapitalDtos(List<? extends Reward> list) {
        List<CapitalDto> capitals = new ArrayList<>();
        for (Reward reward : list) {
            // Each reward becomes one CapitalDto: its identifier picks the Currency and its amount
            // is copied unchanged.
            capitals.add(new CapitalDto(Currency.getFromIdentifier(reward.getIdentifier()), reward.getAmount()));
        }
        return capitals;
    }

    private void configureVideoReward() {
        // The claim callback is armed first, then a video is requested. On a load error only a log
        // line is written and the reward entry is not shown.
        prepareVideoRewardClaim();
        Logger.log("DashboardVideoFreeCoins", "configure video reward");
        videoFreeCoinsProvider.requestVideo(new FreeChestVideoRewardController.FreeChestVideoListener() {
            @Override
            public void onSuccess() {
                getView(DashboardVideoFreeCoinsPresenter.this).showVideoReward();
                Logger.log("DashboardVideoFreeCoins", "onLoaded video reward");
            }

            @Override
            public void onError() {
                Logger.log("DashboardVideoFreeCoins", "onErrorLoading video reward");
            }
        });
    }

    @Override
    public void onNotificationsReceived(List<? extends NotificationResponseDto> list) {
        Intrinsics.checkParameterIsNotNull(list, "notifications");
        // The notifications are copied into a new ArrayList before they reach the controller, so
        // later changes to the caller's list do not affect it. The reward is then configured
        // again.
        videoFreeCoinsProvider.checkNotifications(new ArrayList<NotificationResponseDto>(list));
        configureVideoReward();
    }

}
