/*
 * Drives the tool detail card. On each resume it fetches the tool's inventory detail on the io
 * scheduler and hands it to the view on the main thread, then hides or disables the upgrade button
 * based on configuration and owned copies. A level-up first checks that the wallet can afford the
 * coin and gem part of the upgrade cost. If it can, it sends an upgrade request, and on success
 * tracks the new level, dismisses the view and posts the returned inventory and top bar; otherwise
 * it tracks the action and opens the shop. Subscriptions live in one CompositeDisposable that is
 * cleared on pause.
 */
package com.drabenex.pictionary.dialog.tool_detail_card;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.UpgradeToolRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class ToolDetailCardPresenterImpl implements ToolDetailCardContract.Presenter {

    private ToolDetailCardContract.View2 view;
    private WalletFacade walletFacade;
    private GameService gameService;
    private FindConfigurationInteractor configurationInteractor;
    private InventoryToolDto toolDto;
    /**
     * Holds in-flight requests so onPause can cancel them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ToolDetailCardPresenterImpl(ToolDetailCardContract.View2 view,
                                       WalletFacade walletFacade, GameService gameService,
                                       InventoryToolDto toolDto, FindConfigurationInteractor configurationInteractor) {
        this.view = view;
        this.walletFacade = walletFacade;
        this.gameService = gameService;
        this.configurationInteractor = configurationInteractor;
        this.toolDto = toolDto;
    }

    @Override
    public void onResume() {
        view.showProgress();
        // Lowercases with Locale.ENGLISH so the request name does not depend on the device locale.
        // doFinally hides progress after success, error or disposal.
        Disposable subscription = gameService.getInventoryTool(walletFacade.getUserId(), toolDto.getToolName().toLowerCase(Locale.ENGLISH))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> view.showProgress())
                .doFinally(() -> view.hideProgress())
                .subscribe(toolDetailDto -> onToolDetailLoaded(toolDetailDto),
                        throwable -> onToolDetailError(throwable));
        disposables.add(subscription);
    }

    private void onToolDetailLoaded(InventoryToolDetailDto toolDetailDto) {
        view.showToolDetail(toolDetailDto);
        // Runs after showToolDetail, so GONE from hideUpgradeButton overrides the INVISIBLE that a
        // max-level tool gets.
        if (configurationInteractor.findConfiguration().isToolUpgradeDisabled()) {
            view.hideUpgradeButton();
        }
        // Uses the argument dto, not the loaded detail; e.g. 3 copies owned against 5 required
        // disables the button.
        if (!hasEnoughCopies()) {
            view.disableUpgradeButton();
        }
    }

    @Override
    public void onLevelUp() {
        // Only coin and gem prices are checked; e.g. a cost of 100 coins plus another currency
        // checks just the 100 coins.
        List<CapitalDto> coinsAndGems = filterCoinsAndGems(toolDto.getUpgradeCost());
        if (walletFacade.canAffordAll(coinsAndGems)) {
            Disposable subscription = gameService.upgradeTool(walletFacade.getUserId(), new UpgradeToolRequest(toolDto.getToolName().toLowerCase(Locale.ENGLISH))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> view.showProgress())
                    .doFinally(() -> view.hideProgress())
                    .subscribe(inventoryBoard ->
                                    onUpgradeSuccess(inventoryBoard),
                            throwable -> onUpgradeError(throwable));
            disposables.add(subscription);
        } else {
            // When the wallet can't pay, the action is tracked and the shop opens; no request is
            // sent.
            view.trackToolAction(TrackingUtils.ToolAction.UPGRADE_TOOL);
            view.openShop();
        }
    }

    private void onUpgradeError(Throwable throwable) {
        // Errors are only logged; doFinally still hides progress, and the view stays as it was.
        Logger.error(this.getClass().getSimpleName(), "Upgrade Tool error " + throwable);
    }

    private void onToolDetailError(Throwable throwable) {
        Logger.error(this.getClass().getSimpleName(), "Inventory error " + throwable);
    }

    private void onUpgradeSuccess(InventoryBoard inventoryBoard) {
        // The new level is computed from the argument dto; e.g. current level 2 is reported as 3.
        AnalyticsTracker.trackToolLevel(toolDto.getToolName(), toolDto.getCurrentToolLevel() + 1);
        // Dismisses before posting, so the inventory and top bar events are sent after the card
        // closes.
        view.dismissWithCallbacks();
        EventPoster.postInventory(inventoryBoard);
        EventPoster.postTopBar(inventoryBoard.getTopBar());
    }

    private boolean hasEnoughCopies() {
        // Equal counts are enough, e.g. 5 owned with 5 required.
        return toolDto.getPlayerToolCopies() >= toolDto.getCopiesRequired();
    }

    private List<CapitalDto> filterCoinsAndGems(List<CapitalDto> prices) {
        return Stream.of(prices).filter((Predicate<CapitalDto>) capitalDto -> isCoinOrGem(capitalDto)).toList();
    }

    private boolean isCoinOrGem(CapitalDto capitalDto) {
        return Currency.COINS.equals(capitalDto.getCurrency()) || Currency.GEMS.equals(capitalDto.getCurrency());
    }

    @Override
    public void onPause() {
        // clear disposes the current subscriptions but keeps the container usable for the next
        // resume.
        disposables.clear();
    }

    @Override
    public void onStart() {
        // Only clear is called elsewhere, so the container is not disposed here, and each start
        // installs a new empty one.
        if(!disposables.isDisposed()){
            disposables = new CompositeDisposable();
        }
    }
}
