/*
 * Turns a view and a LevelUp into a presenter, drawing the level-up tracker, local wallet and
 * configuration interactor from PictionaryApplication. The claim use case is built first and then
 * passed to the presenter. The presenter also gets the same WalletFacade instance, so both work on
 * one wallet facade.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.data.player.level.PlayerLevelRepository;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.usecase.ClaimPlayerLevelUpUseCase;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpContract;
import com.drabenex.pictionary.ui.playerprogressup.analytics.PlayerProgressAnalytics;
import com.drabenex.pictionary.ui.playerprogressup.analytics.PlayerProgressErrorReporter;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpPresenterImpl;
import com.drabenex.pictionary.storage.WalletFacade;

import dagger.Module;
import dagger.Provides;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Builds the level-up dialog's presenter, a PlayerProgressUpPresenterImpl, around the LevelUp it was
 * given.
 */
@Module
public class PlayerProgressUpModule {

    private final PlayerProgressUpContract.View2 view;
    /**
     * Passed to the presenter unchanged and not read here.
     */
    private LevelUp dependencies;

    public PlayerProgressUpModule(PlayerProgressUpContract.View2 view, LevelUp dependencies) {
        this.view = view;
        this.dependencies = dependencies;
    }

    @Provides
    public PlayerProgressUpContract.Presenter providePresenter(Context context) {
        // The cast requires a PictionaryApplication, which supplies the wallet, level-up tracker,
        // local wallet and configuration interactor.
        PictionaryApplication application = (PictionaryApplication) context.getApplicationContext();
        WalletFacade walletFacade = application.getUserSessionManager();
        // The repository is handed the Android main-thread scheduler along with the player level
        // service.
        PlayerLevelRepository playerLevelRepository =
                new PlayerLevelRepository(ServiceLocator.getPlayerLevelService(), AndroidSchedulers.mainThread());
        // Read once while the presenter is built; the presenter holds this object, not the
        // interactor.
        FeatureConfiguration featureConfiguration = application.getConfigurationInteractor().getFeatureConfiguration();
        // Its arguments are, in order, the level-up tracker, the repository, the wallet facade, a
        // new error reporter and the local wallet.
        ClaimPlayerLevelUpUseCase claimUseCase = new ClaimPlayerLevelUpUseCase(
                application.getLevelUpTracker(),
                playerLevelRepository,
                walletFacade,
                new PlayerProgressErrorReporter(),
                application.getLocalWallet());

        return new PlayerProgressUpPresenterImpl(
                view,
                walletFacade,
                dependencies,
                claimUseCase,
                new PlayerProgressAnalytics(context),
                featureConfiguration);
    }
}
