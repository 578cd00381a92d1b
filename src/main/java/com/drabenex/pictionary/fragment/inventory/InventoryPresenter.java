/*
 * Loads inventory tools for the fragment and keeps its list current. loadInventory turns the
 * spinner on and runs InventoryLoader with a callback that replaces the tools, tracks their levels
 * and stops the spinner, or on failure only stops the spinner. As an EventBus subscriber it also
 * takes InventoryEvent updates, reusing a board they carry or reloading when they carry none.
 * Level-up checks run through the use case off the main thread.
 */
package com.drabenex.pictionary.fragment.inventory;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.domain.levelup.usecase.PendingPlayerLevelUpUseCase;
import com.drabenex.pictionary.events2.InventoryEvent;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.tutorial.TutorialStepListener;
import com.drabenex.pictionary.tutorial.step.InventoryTutorialStep;
import com.drabenex.pictionary.tutorial.step.TutorialStep;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InventoryPresenter implements InventoryContract.Presenter, TutorialStepListener {

    private InventoryContract.View view;
    private InventoryTutorialStep tutorialHelper;
    private InventoryLoader loader;
    private final PendingPlayerLevelUpUseCase dataSource;

    public InventoryPresenter(InventoryContract.View view, UserPreferences preferences, InventoryLoader loader,
                              PendingPlayerLevelUpUseCase dataSource) {
        this.view = view;
        this.tutorialHelper = new InventoryTutorialStep(preferences);
        this.loader = loader;
        this.dataSource = dataSource;
        // Registered for the presenter's whole life. destroy() undoes this and is called from the
        // fragment's onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStepReached(TutorialStep step) {
    }

    @Override
    public void loadInventory() {
        view.setRefreshing(true);
        // A fresh callback per load; every outcome of it turns the spinner off again.
        loader.loadInventory(createCallback());
    }

    /**
     * With default EventBus settings this runs on the thread that posted the event.
     */
    @Subscribe
    public void OnInventoryUpdated(InventoryEvent event){
        if (event.getInventoryBoard()!= null) {
            refreshTools(event.getInventoryBoard().getInventoryTools());
        } else {
            // A board-less event triggers a full network reload, spinner included.
            loadInventory();
        }
    }

    @Override
    public void refresh() {
        loadInventory();
    }

    @Override
    public void startTutorial() {
        tutorialHelper.notifyIfReached(this);
    }

    @Override
    public void trackSessionStart() {
        AnalyticsTracker.trackSessionStart();
    }

    @Override
    public void destroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void checkPendingLevelUp() {
        // The lookup runs on the io scheduler and the result reaches the view on the main thread;
        // the empty error handler means a failed lookup shows nothing.
        dataSource.getPendingPlayerLevelUp()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(playerLevelUp -> view.showPlayerLevelUp(playerLevelUp),
                        throwable -> {
                });
    }

    private InventoryView createCallback() {
        return new InventoryView() {
            @Override
            public void onInventoryLoaded(InventoryBoard inventoryBoard) {
                List<InventoryToolDto> inventoryTools = inventoryBoard.getInventoryTools();
                refreshTools(inventoryTools);
                // Level tracking only happens for loader results, not for boards arriving through
                // events.
                view.trackToolLevels(inventoryTools);
            }

            @Override
            public void onLoadFailed() {
                view.setRefreshing(false);
            }
        };
    }


    private void refreshTools(List<InventoryToolDto> tools) {
        // Clearing first leaves the view with only this list.
        view.clearTools();
        view.showTools(tools);
        view.setRefreshing(false);
    }
}
