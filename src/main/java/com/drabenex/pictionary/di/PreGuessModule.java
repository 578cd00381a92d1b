/*
 * Builds the pre-guess presenter around a CachedDrawingRepository. That repository joins a local
 * drawing provider, stored under the app's cache directory, with a remote provider backed by
 * GameService. providePresenter gets the wallet facade from PictionaryApplication and builds the
 * repository through createGameStore, which calls createCache and createDrawingRepository. It then
 * adds a GuessEventTracker for the game in the arguments.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.drawing.CachedDrawingRepository;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;
import com.drabenex.pictionary.repository.drawing.source.RemoteDrawingProvider;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.ui.pre_guess.PreGuessArguments;
import com.drabenex.pictionary.ui.pre_guess.PreGuessContract;
import com.drabenex.pictionary.ui.pre_guess.PreGuessPresenter;
import com.drabenex.pictionary.ui.turnbased.guess.GuessEventTracker;
import com.drabenex.pictionary.storage.WalletFacade;

import dagger.Module;
import dagger.Provides;

import java.io.File;

@Module
public class PreGuessModule {

    private final PreGuessContract.View2 view;
    /**
     * Used twice, once passed to the presenter and once to read the game DTO for the tracker, so
     * it must be non-null.
     */
    private PreGuessArguments arguments;

    public PreGuessModule(PreGuessContract.View2 view, PreGuessArguments arguments) {
        this.view = view;
        this.arguments = arguments;
    }

    @Provides
    public PreGuessContract.Presenter providePresenter(Context context) {
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        // Each presenter gets its own new repository; nothing is reused between calls.
        CachedDrawingRepository gameStore = createGameStore(context, application.getUserSessionManager());

        return new PreGuessPresenter(view, arguments, gameStore,
                new GuessEventTracker(application, arguments.getGameDto()));
    }

    private CachedDrawingRepository createGameStore(Context context, WalletFacade walletFacade) {
        GameService gameService = ServiceLocator.getGameService();
        // The local provider is passed first and the remote one second.
        return new CachedDrawingRepository(createCache(context), createDrawingRepository(gameService, walletFacade));
    }

    private KeyedRepository<Long, DrawingDto> createDrawingRepository(GameService gameService,
                                                                      WalletFacade walletFacade) {
        // getUserId() is called once, when the repository is built.
        return new RemoteDrawingProvider(walletFacade.getUserId(), gameService);
    }

    private LocalDrawingProvider createCache(Context context) {
        // The same cache folder is given to both DrawingLocalStore and FileTextStorage.
        File cacheFolder = context.getCacheDir();
        return new LocalDrawingProvider(
                new DrawingLocalStore(new DaoSessionHolder(context), cacheFolder,
                        new DrawingConverter(new SegmentJsonConverter()), new FileTextStorage(cacheFolder)));
    }
}
