package com.drabenex.pictionary.ui.playerprogressup;

import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.domain.levelup.LevelUp;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpShowEvent;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerLevelUpView;
import com.drabenex.pictionary.domain.levelup.tracking.PlayerStageUpTracker;
import com.drabenex.pictionary.domain.levelup.usecase.ClaimPlayerLevelUpUseCase;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.PlayerProgressUpViewModel;
import com.drabenex.pictionary.ui.playerprogressup.viewmodel.mapper.PlayerProgressUpMapper;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the level-up dialog. A PlayerLevelUp (from the server's pending level-up) shows the
 * player's progress and rewards, which the collect button claims; any other LevelUp is a new stage,
 * shown with its stage texts and discarded on the server as soon as it is shown.
 */
public final class PlayerProgressUpPresenterImpl implements PlayerProgressUpContract.Presenter {

    private final PlayerProgressUpContract.View2 view;
    private final WalletFacade walletFacade;
    private final LevelUp levelUp;
    private final ClaimPlayerLevelUpUseCase claimUseCase;
    private final PlayerLevelUpView analytics;
    private final FeatureConfiguration featureConfiguration;

    private Disposable claim;

    public PlayerProgressUpPresenterImpl(PlayerProgressUpContract.View2 view, WalletFacade walletFacade, LevelUp levelUp,
                                         ClaimPlayerLevelUpUseCase claimUseCase, PlayerLevelUpView analytics,
                                         FeatureConfiguration featureConfiguration) {
        this.view = view;
        this.walletFacade = walletFacade;
        this.levelUp = levelUp;
        this.claimUseCase = claimUseCase;
        this.analytics = analytics;
        this.featureConfiguration = featureConfiguration;
    }

    /** Runs once the dialog's views are set: fills them from the level-up. */
    @Override
    public void onCollect() {
        view.showPrize(walletFacade.getUserProfile());
        if (levelUp instanceof PlayerLevelUp) {
            showLevelUp((PlayerLevelUp) levelUp);
        } else {
            showStageUp(levelUp);
        }
    }

    private void showLevelUp(PlayerLevelUp playerLevelUp) {
        PlayerProgressUpViewModel viewModel = new PlayerProgressUpMapper().map(playerLevelUp);
        view.showProgress(viewModel.getFromPlayerProgressViewModel(), viewModel.getToPlayerProgressViewModel());
        // setTitle fills the coins reward, setReward the gems reward; a reward that is not there is hidden.
        if (viewModel.getCoinsReward() != null) {
            view.setTitle(viewModel.getCoinsReward());
        } else {
            view.removeTitle();
        }
        if (viewModel.getGemsReward() != null) {
            view.setReward(viewModel.getGemsReward());
        } else {
            view.showAnimation();
        }
        if (viewModel.getCoinsReward() == null && viewModel.getGemsReward() == null) {
            view.showError();
        }
        analytics.showPlayerLevelUp(new PlayerLevelUpShowEvent(viewModel.getToPlayerProgressViewModel().getLevel(),
                viewModel.getFromPlayerProgressViewModel().getLevel()));
    }

    private void showStageUp(LevelUp stageUp) {
        // A stage has its own texts and no experience bar, prize or level line; the button reads "continue".
        view.setLevel(stageUp.getLevel());
        view.disableCollect();
        view.showError();
        view.hideLoading();
        view.showLoading();
        view.close();
        view.showConfetti();
        analytics.showStageUp(new PlayerStageUpTracker(stageUp.getLevel()));
    }

    /** The collect button: a level-up is claimed (its rewards go to the wallet), then the dialog closes. */
    @Override
    public void onClose() {
        if (!(levelUp instanceof PlayerLevelUp)) {
            view.dismissView();
            return;
        }
        if (claim != null && !claim.isDisposed()) {
            return;
        }
        claim = claimUseCase.claimPlayerLevelUp(levelUp).subscribe(() -> {
            analytics.showNoLevelUp();
            view.dismissView();
        }, error -> view.dismissView());
    }
}
