package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.category.usecase.GetCategoriesCatalogUseCase;
import com.drabenex.pictionary.category.usecase.GetWordCardUseCase;
import com.drabenex.pictionary.category.usecase.UnlockCategoryUseCase;
import com.drabenex.pictionary.events.BuyCategoryEvent;
import com.drabenex.pictionary.events.CategoryFlowListener;
import com.drabenex.pictionary.events.StartBoardGameEvent;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.category.sound.CardSounds;
import com.drabenex.pictionary.ui.category.view.mapper.WordCardViewModelMapper;

import io.reactivex.Single;

/**
 * Category screen of the board game: the board-game decks in the chosen language and free word
 * cards dealt from the chosen deck for the players at the board.
 */
public final class CategoryLegacyPresenter extends CategorySelectionPresenter {

    private final GetCategoriesCatalogUseCase categoriesUseCase;
    private final GetWordCardUseCase wordCardUseCase;
    private final LanguageSettings languageSettings;
    private final CategoryFlowListener tracker;
    private final WordCardViewModelMapper cardMapper = new WordCardViewModelMapper();
    private WordCard card;

    public CategoryLegacyPresenter(CategoryContract.CategoryView view, GetCategoriesCatalogUseCase categoriesUseCase,
                                   GetWordCardUseCase wordCardUseCase, UnlockCategoryUseCase unlockCategoryUseCase,
                                   CardSounds sounds, LanguageSettings languageSettings, WalletFacade userDataProvider,
                                   CategoryFlowListener tracker) {
        super(view, sounds, unlockCategoryUseCase);
        this.categoriesUseCase = categoriesUseCase;
        this.wordCardUseCase = wordCardUseCase;
        this.languageSettings = languageSettings;
        this.tracker = tracker;
    }

    private String language() {
        return languageSettings.getSelectedLanguage().getCode();
    }

    @Override
    public void init() {
        view.showBoardGameTitle();
        super.init();
    }

    @Override
    protected Single<CardCategoryCatalog> loadCatalog() {
        return categoriesUseCase.getCategoriesCatalog(language());
    }

    @Override
    protected void dealCard(CardCategoryCatalogData category) {
        load(wordCardUseCase.getWordCard(category.getCardCategory().getId()), dealt -> {
            boolean first = card == null;
            card = dealt;
            sounds.playCardFlip();
            if (first) view.showWordCard(cardMapper.toViewModel(dealt));
            else view.updateWordCard(cardMapper.toViewModel(dealt));
        }, error -> view.showServiceUnavailable());
    }

    /** Repick: board-game cards are free, so another one is dealt from the same deck. */
    @Override
    public void onRePickClicked() {
        if (selected != null && !selected.isLocked()) dealCard(selected);
    }

    /** Play: the players take the word to the board; the screen waits for the next deck. */
    @Override
    public void onPlayClicked() {
        if (card == null) return;
        tracker.onStartBoardGame(new StartBoardGameEvent(language()));
        onBackFromCard();
    }

    @Override
    protected void onUnlocked(CardCategoryCatalogData category) {
        tracker.onBuyCategory(new BuyCategoryEvent(category.getCardCategory().getLocalizedName(), language(),
                category.getPriceCurrency().getName(), category.getPriceAmount()));
    }

    @Override
    public void onBackFromCard() {
        card = null;
        super.onBackFromCard();
    }

    @Override
    public void onBackPressed() {
        tracker.onDismiss();
        view.closeScreen();
    }
}
