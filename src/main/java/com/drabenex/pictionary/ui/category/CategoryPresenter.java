/*
 * Drives the category screen of a turn-based match by filling in the hooks of
 * CategorySelectionPresenter with the data of the round to start, which supplies the language
 * code, match id, match type and opponent. The catalog for the round's language and mode is loaded
 * through loadCatalog, and dealCard asks for a card from the chosen deck. The dealt card is held
 * in the card field, which a successful repick replaces and which play sends on to start the
 * round. The catalog, selected, view and sounds members and the load helper used here come from
 * the superclass.
 */
package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.boardgame.CardCategoryCatalog;
import com.drabenex.pictionary.boardgame.CardCategoryCatalogData;
import com.drabenex.pictionary.boardgame.ChangeableWordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.category.usecase.ChangeCategoryUseCase;
import com.drabenex.pictionary.category.usecase.GetGameModeCategoriesUseCase;
import com.drabenex.pictionary.category.usecase.GetTurnBasedWordCardUseCase;
import com.drabenex.pictionary.category.usecase.SelectCategoryUseCase;
import com.drabenex.pictionary.category.usecase.UnlockCategoryUseCase;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.drawing.event.EventDrawerGamePlay;
import com.drabenex.pictionary.drawing.event.EventDrawerListener;
import com.drabenex.pictionary.events.CategoryLockSelectedEvent;
import com.drabenex.pictionary.events.CategoryScreenListener;
import com.drabenex.pictionary.events.CategorySelectedEvent;
import com.drabenex.pictionary.events.ScrollCategoryEvent;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.category.sound.CardSounds;
import com.drabenex.pictionary.ui.category.view.mapper.CardViewModelMapper;

import io.reactivex.Single;

/**
 * Category screen of a turn-based match: the player's decks for the match's mode, a card dealt
 * from the chosen deck, changed for its price, and the round started with it.
 */
public final class CategoryPresenter extends CategorySelectionPresenter {

    private final GetGameModeCategoriesUseCase categoriesUseCase;
    private final SelectCategoryUseCase selectCategoryUseCase;
    private final WalletFacade userDataProvider;
    private final CategoryScreenListener tracker;
    private final EventDrawerListener turnBasedAnalytics;
    private final RoundToStart round;
    private final ChangeCategoryUseCase changeCategoryUseCase;
    private final GetTurnBasedWordCardUseCase startRoundUseCase;
    private final CardViewModelMapper cardMapper = new CardViewModelMapper();
    /**
     * Null until the first deal succeeds and replaced after each successful repick; both repick
     * and play do nothing while it is null.
     */
    private ChangeableWordCard card;

    public CategoryPresenter(CategoryContract.CategoryView view, GetGameModeCategoriesUseCase categoriesUseCase,
                             SelectCategoryUseCase selectCategoryUseCase, WalletFacade userDataProvider,
                             CategoryScreenListener tracker, EventDrawerListener turnBasedAnalytics,
                             UnlockCategoryUseCase unlockCategoryUseCase, CardSounds sounds, RoundToStart round,
                             ChangeCategoryUseCase changeCategoryUseCase, GetTurnBasedWordCardUseCase startRoundUseCase,
                             FeatureConfiguration featureConfiguration) {
        super(view, sounds, unlockCategoryUseCase);
        this.categoriesUseCase = categoriesUseCase;
        this.selectCategoryUseCase = selectCategoryUseCase;
        this.userDataProvider = userDataProvider;
        this.tracker = tracker;
        this.turnBasedAnalytics = turnBasedAnalytics;
        this.round = round;
        this.changeCategoryUseCase = changeCategoryUseCase;
        this.startRoundUseCase = startRoundUseCase;
    }

    @Override
    public void init() {
        // The title, both players and the versus loading state are set before super.init runs, so
        // the header is filled first.
        view.showPicModeTitle();
        view.setPlayerOne(userDataProvider.getPopulableUser());
        view.setPlayerTwo(round.getOpponent());
        view.showVersusLoading();
        super.init();
    }

    @Override
    protected Single<CardCategoryCatalog> loadCatalog() {
        // The catalog request is keyed on the round's language code and the mode string, and these
        // two values alone choose the decks.
        return categoriesUseCase.getCategoriesCatalogForMode(round.getLanguageCode(), gameMode());
    }

    private String gameMode() {
        // The mode string comes from the match type, and the same value goes to the deal, change
        // and start requests, the analytics event and the match DTO, so all of them agree on the
        // mode.
        return round.getMatchType().getValue();
    }

    @Override
    public void onCategoryScrolled(String name) {
        // The catalog is null until it loads, and an unknown name also gives null; in either case
        // no scroll event is tracked.
        CardCategoryCatalogData category = catalog == null ? null : catalog.findByCategory(name);
        if (category != null) tracker.onScrollCategory(new ScrollCategoryEvent(category.isLocked()));
    }

    @Override
    protected void onLockedChosen(CardCategoryCatalogData category) {
        // Taps on a locked deck are only tracked here, with its localized name and the round's
        // language.
        tracker.onCategoryLockSelected(new CategoryLockSelectedEvent(category.getCardCategory().getLocalizedName(), round.getLanguageCode()));
    }

    @Override
    protected void dealCard(CardCategoryCatalogData category) {
        // The selection event is tracked before the request, so it is recorded even when dealing
        // the card fails.
        tracker.onCategorySelected(new CategorySelectedEvent(category.getCardCategory().getLocalizedName(), round.getLanguageCode()));
        load(selectCategoryUseCase.selectCategory(round.getMatchId(), catalog, category.getCardCategory(), gameMode()),
                dealt -> {
                    // On error this callback does not run, so card keeps its earlier value, which
                    // is null on a first deal.
                    card = dealt;
                    sounds.playCardFlip();
                    view.showCard(cardMapper.map(dealt));
                }, error -> view.showServiceUnavailable());
    }

    /** Repick: another card from the chosen deck, paid with the card's change price. */
    @Override
    public void onRePickClicked() {
        // A repick needs both a dealt card and a selected category, and its price is read from the
        // card being replaced.
        if (card == null || selected == null) return;
        load(changeCategoryUseCase.changeCategory(card.getPrizeToChange(), selected.getCardCategory(), catalog,
                round.getMatchId(), gameMode()),
                changed -> {
                    // The new card takes the old one's place, so a further repick is priced from
                    // this card.
                    card = changed;
                    sounds.playCardFlip();
                    view.updateCard(cardMapper.map(changed));
                }, this::showChangeError);
    }

    /** Play: the round starts with the dealt card and the drawing screen opens. */
    @Override
    public void onPlayClicked() {
        // Taps before any card is dealt are ignored.
        if (card == null) return;
        sounds.playDeal();
        // The selected state is shown before the request starts, and the error callback undoes it
        // with hideCardSelection before the unavailable message appears.
        view.showCardSelected();
        load(startRoundUseCase.getTurnBasedWordCard(round.getMatchId(), round.getMatchType(), card.getWordCard()),
                this::openDrawing, error -> {
                    view.hideCardSelection();
                    view.showServiceUnavailable();
                });
    }

    private void openDrawing(WordRound wordRound) {
        // The DTO is built from the returned word round, then its match id and mode are set from
        // this round.
        GameMatchDrawDto match = new GameMatchDrawDtoMapper().toGameMatchDrawDto(wordRound);
        match.setMatchId(round.getMatchId());
        match.setGameMode(gameMode());
        // The analytics event takes the opponent id from the new DTO and is sent before the
        // drawing screen opens.
        turnBasedAnalytics.onSelected(new EventDrawerGamePlay(match.getOpponentId(), round.getMatchId(), gameMode()));
        view.openDrawingSelected(match);
    }

    @Override
    public void onBackPressed() {
        // The close is tracked before the dashboard opens.
        tracker.onClose();
        view.openDashboard();
    }
}
