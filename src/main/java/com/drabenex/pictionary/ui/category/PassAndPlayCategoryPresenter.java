package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.category.usecase.GetGameModeCategoriesUseCase;
import com.drabenex.pictionary.category.usecase.GetPassAndPlayWordCardUseCase;
import com.drabenex.pictionary.category.usecase.GetRandomWordCardUseCase;
import com.drabenex.pictionary.category.usecase.UnlockCategoryUseCase;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.collections.SafeExecutor;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.category.sound.CardSounds;
import com.drabenex.pictionary.ui.category.view.mapper.CatalogDataMapper;
import com.drabenex.pictionary.ui.category.view.mapper.CategoryListMapper;
import com.drabenex.pictionary.ui.category.view.mapper.CategoryMapper;
import com.drabenex.pictionary.ui.category.view.mapper.WordCardViewModelMapper;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckEnvelopeViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryDeckViewModel;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;
import com.drabenex.pictionary.ui.category.view.model.LockViewModel;
import com.drabenex.pictionary.ui.category.view.model.WordCardViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.IndexedValue;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Category screen of pass-and-play: the pass-and-play decks, a card dealt from the chosen deck,
 * and the round started with it on this device.
 */
public final class PassAndPlayCategoryPresenter implements CategoryContract.Presenter {

    private final CategoryContract.CategoryView view;
    private final GetGameModeCategoriesUseCase categoryCardsInteractor;
    private final GetRandomWordCardUseCase cardInteractor;
    private final WalletFacade userDataProvider;
    private final UnlockCategoryUseCase unlockCategoryInteractor;
    private final CardSounds soundPlayer;
    private final LanguageSettings languagesProvider;
    private final GetPassAndPlayWordCardUseCase startRoundPassAndPlayInteractor;

    private final CategoryListMapper categoryItemsMapper;
    private final CategoryMapper cardMapper;
    private final WordCardViewModelMapper wordCardMapper;

    private CardCategoryCatalog categories;
    private CardCategoryCatalogData selectedCategory;
    private WordCard selectedCard;
    private CompositeDisposable disposables;

    public PassAndPlayCategoryPresenter(CategoryContract.CategoryView view, GetGameModeCategoriesUseCase categoryCardsInteractor,
                             GetRandomWordCardUseCase cardInteractor,
                             WalletFacade userDataProvider, UnlockCategoryUseCase unlockCategoryInteractor,
                             CardSounds soundPlayer, LanguageSettings languagesProvider,
                             GetPassAndPlayWordCardUseCase startRoundPassAndPlayInteractor) {
        this.disposables = new CompositeDisposable();
        // The mappers are created here instead of being passed in, so every presenter has its own.
        this.categoryItemsMapper = new CategoryListMapper();
        this.cardMapper = new CategoryMapper();
        this.wordCardMapper = new WordCardViewModelMapper();

        this.view = view;
        this.categoryCardsInteractor = categoryCardsInteractor;
        this.cardInteractor = cardInteractor;
        this.userDataProvider = userDataProvider;
        this.unlockCategoryInteractor = unlockCategoryInteractor;
        this.soundPlayer = soundPlayer;
        this.languagesProvider = languagesProvider;
        this.startRoundPassAndPlayInteractor = startRoundPassAndPlayInteractor;
    }

    public CategoryContract.CategoryView getView() {
        return view;
    }

    public void loadPassAndPlayCategories() {
        // The user header is cleared and then filled again on every load.
        populateUser();
        view.showLoading();
        // The mode is passed as the fixed string "PASS_AND_PLAY", and the language as the name of
        // the selected language constant.
        Disposable subscription = categoryCardsInteractor
                .getCategoriesCatalogForMode(languagesProvider.getSelectedLanguage().name(), "PASS_AND_PLAY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public final void run() {
                        PassAndPlayCategoryPresenter.this.getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<CardCategoryCatalog>() {
                    @Override
                    public final void accept(CardCategoryCatalog it) {
                        PassAndPlayCategoryPresenter.this.onCategoriesLoaded(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PassAndPlayCategoryPresenter.this.getView().showServiceUnavailable();
                    }
                });
        disposables.add(subscription);
        // Called right after subscribing rather than from the callbacks; when the catalog arrives,
        // onCategoriesLoaded refills the screen.
        view.showPicModeTitle();
    }

    private void populateUser() {
        view.setPlayerOne(userDataProvider.getPopulableUser());
    }

    private void onCategoriesLoaded(CardCategoryCatalog catalog) {
        // Stored before the view is refilled, because selectCategory ignores every selection while
        // categories is still null.
        this.categories = catalog;
        // The card is put away before the new list is shown, so a reload does not stack onto
        // earlier content.
        view.animateCardOut();

        List<CategoryItemViewModel> itemsList = categoryItemsMapper.toCategoryList(catalog);
        view.showCategories(itemsList);

        selectFirstUnlockedCategory(itemsList);
    }

    /**
     * Highlights the first unlocked item (a deck), using its index in the list. If every item has a
     * price, nothing is highlighted. This only highlights; no card is loaded until a category is
     * selected.
     */
    private void selectFirstUnlockedCategory(List<? extends CategoryItemViewModel> itemsList) {
        IndexedValue<? extends CategoryItemViewModel> firstNonEmptyItem = null;
        for (IndexedValue<? extends CategoryItemViewModel> categoryItem : kotlin.collections.CollectionsKt.withIndex(itemsList)) {
            if (isEmptyCategory(categoryItem)) {
                firstNonEmptyItem = categoryItem;
                break;
            }
        }
        if (firstNonEmptyItem != null) {
            showCategoryItem(firstNonEmptyItem);
        }
    }

    private void showCategoryItem(IndexedValue<? extends CategoryItemViewModel> firstNonEmptyItem) {
        view.scrollToCategory(firstNonEmptyItem.getIndex());
    }

    private boolean isEmptyCategory(IndexedValue<? extends CategoryItemViewModel> it) {
        // Unlocked categories are mapped to decks; only locked ones carry a price.
        return it.getValue() instanceof CategoryDeckViewModel;
    }

    public void onCategorySelected(String categorySelected) {
        selectCategory(categorySelected);
    }

    private void selectCategory(String categorySelected) {
        // The selection sound plays even when the catalog has not loaded or the name matches no
        // category.
        soundPlayer.playCardTurn();
        if (categories != null) {
            CardCategoryCatalogData category = categories.findByCategory(categorySelected);
            if (category != null) {
                onCategoryChosen(category);
            }
        }
    }

    private void onCategoryChosen(CardCategoryCatalogData category) {
        // Kept even for a locked category, because unlockCategory and
        // dealRandomCard both act on selectedCategory.
        selectedCategory = category;
        if (category.isLocked()) {
            showCategoryDetails(category);
        } else {
            loadCardsForCategory(category);
        }
    }

    private void loadCardsForCategory(final CardCategoryCatalogData categoryCard) {
        // The category's own view model is shown right away and is replaced by the word card once
        // it loads.
        view.showCategoryDeck(cardMapper.toViewModel(categoryCard.getCardCategory()));

        // The one-second delay is set up before the card request, so a response that arrives
        // sooner can finish before the loading indicator appears.
        final Disposable timer = createLoadingDelay().subscribe();

        Disposable cardSubscription = cardInteractor
                .getRandomWordCard(categories, categoryCard.getCardCategory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public final void run() {
                        timer.dispose();
                        PassAndPlayCategoryPresenter.this.getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<WordCard>() {
                    @Override
                    public final void accept(WordCard it) {
                        PassAndPlayCategoryPresenter.this.showCardDetails(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PassAndPlayCategoryPresenter.this.getView().showServiceUnavailable();
                    }
                });

        // Both the delay and the card subscription go into disposables, so onDestroy reaches each
        // of them.
        disposables.addAll(cardSubscription, timer);
    }

    private void showCardDetails(final WordCard card) {
        // Stored before mapping, so if the mapper throws and SafeCall yields null, no sound plays
        // and no card is shown, yet onPlayRequested still uses this card.
        selectedCard = card;
        WordCardViewModel cardViewModel = (WordCardViewModel) SafeExecutor.execute(() -> wordCardMapper.toViewModel(card));
        if (cardViewModel != null) {
            soundPlayer.playCardFlip();
            view.showWordCard(cardViewModel);
        }
    }

    // Shows the loading indicator once a second has passed.
    private Observable<Long> createLoadingDelay() {
        return Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public final void run() {
                        PassAndPlayCategoryPresenter.this.getView().showLoading();
                    }
                });
    }

    private void showCategoryDetails(CardCategoryCatalogData category) {
        CatalogDataMapper envelopeMapper = new CatalogDataMapper();
        CategoryDeckEnvelopeViewModel envelope = envelopeMapper.toViewModel(category);
        view.showLockViewModel(new LockViewModel(envelope));
    }

    public void onCategoryChanged(String categorySelected) {
        selectCategory(categorySelected);
    }

    /**
     * Highlighting alone changes nothing. Only onCategorySelected and onCategoryChanged select a
     * category, and both take the same path.
     */
    public void onCategoryHighlighted(String category) {
    }

    public void onCloseRequested() {
        view.closeScreen();
    }

    public void onPlayRequested() {
        view.showLoading();
        startRoundPassAndPlay();
    }

    /**
     * selectedCard is whichever card showCardDetails or showSelectedCard stored last, and null if
     * no card has loaded yet.
     */
    private void startRoundPassAndPlay() {
        view.showCardSelected();
        view.showLoading();

        Disposable passAndPlaySubscription = startRoundPassAndPlayInteractor
                .getPassAndPlayWordCard(selectedCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public final void run() {
                        PassAndPlayCategoryPresenter.this.getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<WordRound>() {
                    @Override
                    public final void accept(WordRound it) {
                        PassAndPlayCategoryPresenter.this.showGameMatchDraw(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PassAndPlayCategoryPresenter.this.getView().hideCardSelection();
                        PassAndPlayCategoryPresenter.this.getView().showServiceUnavailable();
                    }
                });

        disposables.add(passAndPlaySubscription);
    }

    private void showGameMatchDraw(WordRound it) {
        GameMatchDrawDtoMapper mapper = new GameMatchDrawDtoMapper();
        GameMatchDrawDto gameMatchDto = mapper.toGameMatchDrawDto(it);
        view.openDrawingPassAndPlay(gameMatchDto);
    }

    /**
     * Requires a category to have been chosen first, since selectedCategory is dereferenced
     * directly.
     */
    public void dealRandomCard() {
        soundPlayer.playDeal();

        view.showLoading();
        view.hideCardSelection();

        final Disposable timer = createLoadingDelay().subscribe();

        Disposable cardSubscription = cardInteractor.
                getRandomWordCard(categories, selectedCategory.getCardCategory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        timer.dispose();
                        PassAndPlayCategoryPresenter.this.getView().hideLoading();
                    }
                })
                .subscribe(new Consumer<WordCard>() {
                    @Override
                    public final void accept(WordCard it) {
                        PassAndPlayCategoryPresenter.this.showSelectedCard(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PassAndPlayCategoryPresenter.this.handleError(it);
                    }
                });

        disposables.addAll(timer, cardSubscription);
    }

    /**
     * Shows the previously stored card again, then maps the failure to a dialog the same way a
     * failed unlock does.
     */
    private void handleError(Throwable it) {
        view.showWordCard(wordCardMapper.toViewModel(selectedCard));
        handleLoadError(it);
    }


    private void showSelectedCard(WordCard card) {
        this.selectedCard = card;
        view.showWordCard(wordCardMapper.toViewModel(card));
    }

    /**
     * UnknownCurrencyException (coins) and CapitalLimitException (gems) ask for the missing
     * currency, each in a guest or non-guest variant. Any other failure shows the generic error.
     */
    private void handleLoadError(Throwable it) {
        if (isNoCoinsError(it)) {
            showNotEnoughCoinsDialog();
        } else if (isNoGemsError(it)) {
            showNotEnoughGemsDialog();
        } else {
            view.showServiceUnavailable();
        }
    }

    public void onPause() {
        // Nothing
    }

    public void onDestroy() {
        disposables.dispose();
    }

    public void onResume() {
        // A fresh container replaces the old one, and subscriptions added after resuming go into
        // it. Anything still held by the previous instance is no longer reachable from this
        // presenter.
        this.disposables = new CompositeDisposable();
    }

    public void unlockCategory() {
        unlockCategoryInteractor
                .unlockCategory(selectedCategory)
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        PassAndPlayCategoryPresenter.this.getView().hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public final void run() {
                        PassAndPlayCategoryPresenter.this.refreshCategories();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        PassAndPlayCategoryPresenter.this.handleLoadError(it);
                    }
                });
    }

    /**
     * Guests (anonymous or restricted) get the not-enough dialog, the others the mini shop.
     */
    private void showNotEnoughGemsDialog() {
        if (userDataProvider.isGuest()) {
            view.showNotEnoughGems();
        } else {
            view.showMiniShopForGems();
        }
    }

    private void showNotEnoughCoinsDialog() {
        if (userDataProvider.isGuest()) {
            view.showNotEnoughCoins();
        } else {
            view.showMiniShopForCoins();
        }
    }

    private boolean isNoCoinsError(Throwable ex) {
        return ex instanceof UnknownCurrencyException;
    }

    private boolean isNoGemsError(Throwable ex) {
        return ex instanceof CapitalLimitException;
    }

    /**
     * Depends on categories and selectedCategory from an earlier load and selection. The whole
     * list is mapped again from the catalog instead of changing a single item.
     */
    private void refreshCategories() {
        soundPlayer.playReward();
        categories.replace(selectedCategory);

        view.animateLockOut();
        view.showCategories(categoryItemsMapper.toCategoryList(categories));
    }

    public void onNotEnoughCoins() {
        soundPlayer.playCardFlipTwo();
        view.showNotEnoughCoins();
    }

    public void onDismissedDialog() {
        soundPlayer.playCardFlipTwo();
        view.animateCardOut();
    }

    @Override
    public void init() {
        loadPassAndPlayCategories();
    }

    @Override
    public void onStart() {
        onResume();
    }

    @Override
    public void onStop() {
        onDestroy();
    }

    @Override
    public void onCategoryClicked(String category) {
        onCategorySelected(category);
    }

    @Override
    public void onCategoryScrolled(String category) {
        onCategoryHighlighted(category);
    }

    @Override
    public void onChooseCategory(String category) {
        onCategoryChanged(category);
    }

    @Override
    public void onBackFromCard() {
        onDismissedDialog();
    }

    @Override
    public void onBackFromLock() {
        view.animateLockOut();
    }

    @Override
    public void onBackPressed() {
        onCloseRequested();
    }

    @Override
    public void onPlayClicked() {
        onPlayRequested();
    }

    @Override
    public void onCardDismissed() {
        onDismissedDialog();
    }

    @Override
    public void onRePickClicked() {
        dealRandomCard();
    }

    @Override
    public void onUnlockClicked() {
        unlockCategory();
    }
}
