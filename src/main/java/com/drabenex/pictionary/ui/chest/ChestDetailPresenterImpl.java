/*
 * Drives the dialog for one chest. start fills the view with the open time, name, coin range, tool
 * count and coin image, then registers on the default EventBus so the sticky inventory event can
 * fill the cached tools. A claimed video reward starts an acceleration through ChestAccelerator,
 * and unlockChest calls ChestUnlocker. Both requests run on the io scheduler, report on the main
 * thread, hide the title on subscribe and switch to full screen on error. Dismiss, cancel, a
 * successful unlock and a failed acceleration all leave through closeView, which unregisters from
 * the EventBus before closing the view.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.action.ChestAccelerator;
import com.drabenex.pictionary.chest.action.ChestUnlocker;
import com.drabenex.pictionary.events2.InventoryUpdateEvent;
import com.drabenex.pictionary.fragment.chest.presenter.ChestStateFactory;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.ui.chest.ChestDetailContract.ChestDetailPresenter;
import com.drabenex.pictionary.ui.chest.ChestDetailContract.ChestDetailView;
import com.drabenex.pictionary.ui.chestvideo.ChestVideoRewardProvider;
import com.drabenex.pictionary.utils.ChestIcons;
import com.drabenex.pictionary.utils.TimeFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ChestDetailPresenterImpl implements ChestDetailPresenter {

    private final ChestDetailView view;
    private final Chest chest;
    private final ChestUnlocker unlockChestInteractor;
    private final ChestAccelerator accelerateChestInteractor;
    private final AnalyticsTracker tracker;
    private final ChestVideoRewardProvider chestVideoRewardProvider;
    private final ResourceProvider resourceProvider;
    private final ChestStateFactory chestDialogFlowProvider;
    /**
     * Holds the tools from the last sticky InventoryUpdateEvent. It is null until such an event
     * arrives, and also when the event carried no board, so readers must handle null.
     */
    private List<? extends InventoryToolDto> inventoryTools;

    public ChestDetailPresenterImpl(ChestDetailView view,
                                    Chest chest,
                                    ChestUnlocker unlockChestInteractor,
                                    ChestAccelerator accelerateChestInteractor,
                                    AnalyticsTracker tracker,
                                    ChestVideoRewardProvider chestVideoRewardProvider,
                                    ResourceProvider resourceProvider,
                                    ChestStateFactory chestDialogFlowProvider) {
        this.view = view;
        this.chest = chest;
        this.unlockChestInteractor = unlockChestInteractor;
        this.accelerateChestInteractor = accelerateChestInteractor;
        this.tracker = tracker;
        this.chestVideoRewardProvider = chestVideoRewardProvider;
        this.resourceProvider = resourceProvider;
        this.chestDialogFlowProvider = chestDialogFlowProvider;
    }

    @Override
    public void start() {
        chestVideoRewardProvider.showVideo();

        tracker.trackChestSkipped(chest.getName());
        chestDialogFlowProvider.createState().applyTo(this);

        // Seconds are turned into milliseconds before formatting; for example, 3600 seconds
        // becomes 3,600,000 ms for TimeFormatter.
        view.showTimeToOpen(resourceProvider.getFormattedString(R.string.prize_chest_open_time,
                TimeFormatter.format(calculateTimeToOpen())));

        view.showChestType(chest.getName());
        view.showPrizeRange(resourceProvider.getFormattedString(
                R.string.reward_prize_range,
                chest.getReward().getMinCoins(),
                chest.getReward().getMaxCoins()));

        view.showCopiesAmount(String.valueOf(chest.getReward().getToolsAmount()));

        // The coin-pile icon is chosen from the minimum coin count only.
        view.showCoinsImage(ChestIcons.getCoinPileIcon(chest.getReward().getMinCoins()));

        // Registering last means an already posted sticky inventory event is delivered on
        // registration. This must stay paired with the unregister in closeView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void watchVideo() {
        // The chest is accelerated only when a watched video's reward is waiting to be claimed.
        chestVideoRewardProvider.ifReadyToClaim(msg -> {
            accelerateChest();
            // Returning Unit satisfies the Kotlin function type that the provider expects.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showVideoRewardIfAvailable() {
        // Both checks must pass: the chest must be ready to open and a video must be ready.
        // Otherwise nothing is shown.
        if (chest.isReadyToOpen() && chestVideoRewardProvider.isVideoReady()) {
            view.showVideoReward();
        }
    }

    @Override
    public void unlockChest() {
        // The unlock runs on io and reports on main. The title goes as soon as it subscribes. On
        // failure the dialog goes full screen before the service-unavailable text is shown, and on
        // success the dialog closes.
        unlockChestInteractor.unlockReward(chest.getChestId(), chest.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> view.removeTitle())
                .doOnError(__ -> view.setFullScreen())
                .subscribe(this::closeView, __ -> view.showError(resourceProvider
                        .getString(R.string.service_unavailable)));
    }

    @Override
    public void requestVideo() {
        tracker.trackChestUnlockWithoutTimer(chest);
        chestVideoRewardProvider.requestVideo(chest.getChestId());
        tracker.trackChestSpeedup();
    }

    @Override
    public void onDismiss() {
        closeView();
    }

    @Override
    public void onCancel() {
        closeView();
    }

    private void accelerateChest() {
        // Uses the same scheduling and view hooks as unlockChest. Success first marks the advance
        // claimed in the video provider and then shows the rewards. Failure closes the dialog
        // instead of showing an error.
        accelerateChestInteractor.accelerateChest(chest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> view.removeTitle())
                .doOnError(__ -> view.setFullScreen())
                .subscribe(toolReward -> {
                    chestVideoRewardProvider.markChestAdvanceClaimed();
                    // Falls back to an empty list when no inventory event has arrived or the event
                    // had no board, so the view never receives null here.
                    view.showRewards(toolReward.getRewards(), inventoryTools != null ? inventoryTools : new ArrayList<>());
                }, __ -> closeView());
    }

    private void closeView() {
        // Unregisters before closing so the finished presenter stops receiving inventory events.
        EventBus.getDefault().unregister(this);
        view.close();
    }

    private long calculateTimeToOpen() {
        // Multiplying by 1000L keeps the product in long arithmetic; for example, 90 seconds gives
        // 90,000.
        return chest.getReward().getSecondsToUnlock() * 1000L;
    }


    /**
     * Sticky and on the main thread, so this receives the latest event at registration and every
     * later one until closeView unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void OnInventoryUpdated(InventoryUpdateEvent event) {
        InventoryBoard board = event.getInventoryBoard();
        inventoryTools = board != null ? board.getInventoryTools() : null;
    }

}
