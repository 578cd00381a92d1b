/*
 * Picks and builds the category-screen presenter for one of three game modes, using the GameMode
 * given at construction. provideCategoryPresenter branches on the mode's string value. Each branch
 * takes the wallet facade and local wallet from PictionaryApplication, makes its own
 * CategoriesRepository from ServiceLocator, and wires fresh use cases around it. Only the online
 * branch reads the match pick and the feature configuration, so the other modes never touch them.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.categories.CategoriesRepository;
import com.drabenex.pictionary.data.passandplay.PassAndPlayGameRepository;
import com.drabenex.pictionary.data.turnbased.RetrofitTurnBasedRepository;
import com.drabenex.pictionary.category.filter.CategoryCatalogFilter;
import com.drabenex.pictionary.sorting.CatalogSorterImpl;
import com.drabenex.pictionary.domain.category.selector.CategorySelector;
import com.drabenex.pictionary.category.usecase.ChangeCategoryUseCase;
import com.drabenex.pictionary.category.usecase.GetCategoriesCatalogUseCase;
import com.drabenex.pictionary.category.usecase.GetGameModeCategoriesUseCase;
import com.drabenex.pictionary.category.usecase.GetPassAndPlayWordCardUseCase;
import com.drabenex.pictionary.category.usecase.GetRandomWordCardUseCase;
import com.drabenex.pictionary.category.usecase.GetTurnBasedWordCardUseCase;
import com.drabenex.pictionary.category.usecase.GetWordCardUseCase;
import com.drabenex.pictionary.category.usecase.SelectCategoryUseCase;
import com.drabenex.pictionary.category.usecase.UnlockCategoryUseCase;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.gamemode.GameMode;
import com.drabenex.pictionary.gamemode.MatchType;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.ui.category.CategoryContract;
import com.drabenex.pictionary.ui.category.CategoryLegacyPresenter;
import com.drabenex.pictionary.ui.category.CategoryPresenter;
import com.drabenex.pictionary.ui.category.PassAndPlayCategoryPresenter;
import com.drabenex.pictionary.ui.category.RoundToStart;
import com.drabenex.pictionary.ui.category.analytics.BoardgameCategoryTracker;
import com.drabenex.pictionary.ui.category.analytics.CategoryEventTracker;
import com.drabenex.pictionary.ui.category.sound.CardSoundPlayer;
import com.drabenex.pictionary.ui.turnbased.analytics.ConversationPresenter;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.WalletFacade;

import dagger.Module;
import dagger.Provides;

@Module
public class CategorySelectionModule {

    /**
     * The same view goes to whichever presenter is built.
     */
    private final CategoryContract.CategoryView view;
    private GameMode modeSource;
    /**
     * Read only by the online branch. It may be null when the mode is board game or pass and play,
     * but the online path dereferences it.
     */
    private GameMatchPickDto matchPick;

    public CategorySelectionModule(CategoryContract.CategoryView view, GameMode modeSource, GameMatchPickDto matchPick) {
        this.view = view;
        this.modeSource = modeSource;
        this.matchPick = matchPick;
    }

    @Provides
    public CategoryContract.Presenter provideCategoryPresenter(Context context) {
        // The constants are on the left of equals, so a null value falls through to the online
        // presenter instead of throwing; modeSource itself must be non-null. For example,
        // "BOARD_GAME" gives the legacy presenter, "PASS_AND_PLAY" the pass-and-play one, and any
        // other string gives CategoryPresenter.
        String mode = modeSource.getValue();
        if ("BOARD_GAME".equals(mode)) {
            return createBoardGamePresenter(context);
        } else if ("PASS_AND_PLAY".equals(mode)) {
            return createPassAndPlayPresenter(context);
        } else {
            return createOnlinePresenter(context);
        }
    }

    public CategoryContract.Presenter createPassAndPlayPresenter(Context context) {
        // The cast throws ClassCastException unless the application context is a
        // PictionaryApplication.
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        WalletFacade sessionManager = application.getUserSessionManager();
        // Category data comes from the categories API, while pass-and-play words come from the
        // pass-and-play game service below.
        CategoriesRepository repository = new CategoriesRepository(ServiceLocator.getCategoriesApi());
        return new PassAndPlayCategoryPresenter(view,
                new GetGameModeCategoriesUseCase(sessionManager, repository, new CatalogSorterImpl()),
                new GetRandomWordCardUseCase(sessionManager, repository, new CategoryCatalogFilter(),
                        new CategorySelector()),
                sessionManager,
                new UnlockCategoryUseCase(sessionManager, application.getLocalWallet(), repository),
                new CardSoundPlayer(context),
                new LanguageSettings(context),
                new GetPassAndPlayWordCardUseCase(sessionManager,
                        new PassAndPlayGameRepository(ServiceLocator.getPassAndPlayGameService())));
    }

    private CategoryLegacyPresenter createBoardGamePresenter(Context context) {
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        WalletFacade sessionManager = application.getUserSessionManager();
        CategoriesRepository repository = new CategoriesRepository(ServiceLocator.getCategoriesApi());
        // Board game uses the full catalog use case and the plain word-card use case, not the
        // mode-filtered categories the other two branches use.
        return new CategoryLegacyPresenter(view,
                new GetCategoriesCatalogUseCase(sessionManager, repository, new CatalogSorterImpl()),
                new GetWordCardUseCase(sessionManager, repository),
                new UnlockCategoryUseCase(sessionManager, application.getLocalWallet(), repository),
                new CardSoundPlayer(context),
                new LanguageSettings(context),
                sessionManager,
                new BoardgameCategoryTracker(context));
    }

    private CategoryPresenter createOnlinePresenter(Context context) {
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        CategoriesRepository repository = new CategoriesRepository(ServiceLocator.getCategoriesApi());
        // The turn-based repository is only handed to GetTurnBasedWordCardUseCase.
        RetrofitTurnBasedRepository turnBasedRepository = new RetrofitTurnBasedRepository(ServiceLocator.getTurnBasedService());

        WalletFacade sessionManager = application.getUserSessionManager();
        LocalWallet wallet = application.getLocalWallet();
        // This one filter and this one selector are shared by SelectCategoryUseCase and
        // ChangeCategoryUseCase, and the wallet is shared by the unlock and change use cases.
        CategoryCatalogFilter filter = new CategoryCatalogFilter();
        CategorySelector selector = new CategorySelector();

        // Fetched once, while the presenter is built, and passed in as an object rather than
        // through the interactor.
        FeatureConfiguration featureConfiguration = application.getConfigurationInteractor().getFeatureConfiguration();
        return new CategoryPresenter(view,
                new GetGameModeCategoriesUseCase(sessionManager, repository, new CatalogSorterImpl()),
                new SelectCategoryUseCase(sessionManager, repository, filter, selector),
                sessionManager,
                new CategoryEventTracker(context),
                new ConversationPresenter(context),
                new UnlockCategoryUseCase(sessionManager, wallet, repository),
                new CardSoundPlayer(context),
                new RoundToStart(matchPick.getMatchId(), matchPick.getLanguageCode(), matchPick.getOpponent(),
                        MatchType.fromValue(matchPick.getGameMode())),
                new ChangeCategoryUseCase(sessionManager, wallet, repository, filter, selector),
                new GetTurnBasedWordCardUseCase(sessionManager, turnBasedRepository),
                featureConfiguration);
    }
}
