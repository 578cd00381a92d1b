package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.category.usecase.UnlockCategoryUseCase;
import com.drabenex.pictionary.ui.category.sound.CardSounds;
import com.drabenex.pictionary.ui.category.view.mapper.CatalogDataMapper;
import com.drabenex.pictionary.ui.category.view.mapper.CategoryListMapper;
import com.drabenex.pictionary.ui.category.view.mapper.CategoryMapper;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.ui.category.view.model.LockViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * What the board-game and turn-based category screens share: the deck carousel from the catalog,
 * a locked deck's lock view and its unlock, and the back steps card, lock, screen.
 */
abstract class CategorySelectionPresenter implements CategoryContract.Presenter {

    protected final CategoryContract.CategoryView view;
    protected final CardSounds sounds;
    private final UnlockCategoryUseCase unlockCategoryUseCase;
    protected final CategoryMapper deckMapper = new CategoryMapper();
    private final CategoryListMapper listMapper = new CategoryListMapper();
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected CardCategoryCatalog catalog;
    protected CardCategoryCatalogData selected;

    CategorySelectionPresenter(CategoryContract.CategoryView view, CardSounds sounds, UnlockCategoryUseCase unlockCategoryUseCase) {
        this.view = view;
        this.sounds = sounds;
        this.unlockCategoryUseCase = unlockCategoryUseCase;
    }

    protected abstract Single<CardCategoryCatalog> loadCatalog();

    /** Deals a card from an unlocked deck that was chosen. */
    protected abstract void dealCard(CardCategoryCatalogData category);

    protected void onLockedChosen(CardCategoryCatalogData category) {
    }

    protected void onUnlocked(CardCategoryCatalogData category) {
    }

    protected <T> void load(Single<T> source, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        view.showLoading();
        disposables.add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .subscribe(onSuccess, onError));
    }

    @Override
    public void init() {
        load(loadCatalog(), this::showCatalog, error -> view.showServiceUnavailable());
    }

    private void showCatalog(CardCategoryCatalog catalog) {
        this.catalog = catalog;
        List<CategoryItemViewModel> items = listMapper.toCategoryList(catalog);
        view.showCategories(items);
        // The choose button is revealed once there are decks to choose from.
        view.revealChooseButton();
        // One item per catalog entry, in catalog order: the carousel starts at the first open deck.
        int index = 0;
        for (CardCategoryCatalogData category : catalog) {
            if (!category.isLocked()) {
                view.scrollToCategory(index);
                return;
            }
            index++;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        disposables.clear();
    }

    @Override
    public void onCategoryClicked(String category) {
        onChooseCategory(category);
    }

    @Override
    public void onCategoryScrolled(String category) {
    }

    @Override
    public void onChooseCategory(String name) {
        CardCategoryCatalogData category = catalog == null ? null : catalog.findByCategory(name);
        if (category == null) return;
        selected = category;
        sounds.playCardTurn();
        if (category.isLocked()) {
            onLockedChosen(category);
            view.showLockViewModel(new LockViewModel(new CatalogDataMapper().toViewModel(category)));
        } else {
            view.showCategoryDeck(deckMapper.toViewModel(category.getCardCategory()));
            dealCard(category);
        }
    }

    @Override
    public void onUnlockClicked() {
        if (selected == null || !selected.isLocked()) return;
        final CardCategoryCatalogData category = selected;
        // The lock view's buttons wait while the unlock runs.
        view.disableLockClicks();
        disposables.add(unlockCategoryUseCase.unlockCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(view::enableLockClicks)
                .doOnDispose(view::enableLockClicks)
                .subscribe(() -> unlocked(category), this::showUnlockError));
    }

    private void unlocked(CardCategoryCatalogData category) {
        sounds.playReward();
        onUnlocked(category);
        catalog.replace(category);
        selected = catalog.findByCategory(category.getCardCategory().getGroupId().name());
        view.showCategories(listMapper.toCategoryList(catalog));
        // The lock view reveals the deck and then hides itself.
        view.bindLockedCategoryDeck(deckMapper.toViewModel(category.getCardCategory()));
    }

    private void showUnlockError(Throwable error) {
        if (error instanceof UnknownCurrencyException) {
            view.showMiniShopForCoins();
        } else if (error instanceof CapitalLimitException) {
            view.showMiniShopForGems();
        } else {
            view.showServiceUnavailable();
        }
    }

    /** A paid card change that the wallet can't afford asks for the currency it lacks. */
    protected void showChangeError(Throwable error) {
        if (error instanceof UnknownCurrencyException) {
            view.showNotEnoughCoins();
        } else if (error instanceof CapitalLimitException) {
            view.showNotEnoughGems();
        } else {
            view.showServiceUnavailable();
        }
    }

    @Override
    public void onCardDismissed() {
        onBackFromCard();
    }

    @Override
    public void onBackFromCard() {
        sounds.playCardFlipTwo();
        view.hideCardSelection();
        view.animateCardOut();
    }

    @Override
    public void onBackFromLock() {
        view.animateLockOut();
    }
}
