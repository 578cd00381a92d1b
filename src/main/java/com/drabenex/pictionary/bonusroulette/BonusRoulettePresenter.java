/*
 * Runs the bonus roulette flow. start() either restores a saved pending spin or loads the user's
 * spin data, fills the wheel from its first selection and shows it. A spin click starts the wheel
 * toward the preselected prize and at the same time claims the reward on the server. The result
 * appears only after both the wheel's spin-end callback and the claim outcome have arrived, in
 * either order. After the reward dialog, one video-ad extra spin may use the second selection, and
 * it is saved in BonusRouletteState before the ad plays so that a later start() resumes it.
 */
package com.drabenex.pictionary.bonusroulette;

import com.drabenex.pictionary.bonusroulette.analytics.RewardTracker;
import com.drabenex.pictionary.bonusroulette.videoads.RouletteAdListener;
import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capitals.CapitalPair;
import com.drabenex.pictionary.capitals.CapitalSelection;
import com.drabenex.pictionary.shop.usecases.ClaimRewardUseCase;
import com.drabenex.pictionary.shop.usecases.FetchUserProfileUseCase;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.utils.SoundPlayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class BonusRoulettePresenter implements BonusRouletteContract.Presenter {

    private final BonusRouletteContract.View2 view;
    private final FetchUserProfileUseCase fetchUserProfile;
    private final ClaimRewardUseCase claimRewardUseCase;
    private final RouletteAdListener adListener;
    private final RewardTracker rewardTracker;
    private final WalletFacade walletFacade;
    private final ActivityNavigator navigator;
    private final MusicPlayer musicPlayer;
    /**
     * Replaced in start(). destroy() disposes every fetch and claim request added to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * viewReady, spinCompleted and spinFailed form a join. The spin-end callback sets viewReady,
     * the claim sets one of the other two, and tryShowResult acts only once both sides are in,
     * then resets all three.
     */
    private boolean viewReady;
    private boolean spinCompleted;
    private BonusRoulettePrize selectedReward;
    private List<BonusRoulettePrize> rouletteItems;
    /**
     * Set when an extra spin is granted or restored, and never reset within this presenter.
     */
    private boolean rewardPending;
    private boolean spinFailed;
    /**
     * Holds the server's two selections plus the id used for claiming. It is null until the
     * profile fetch succeeds or state is restored.
     */
    private CapitalPair spinSource;

    public BonusRoulettePresenter(BonusRouletteContract.View2 view,
                                  FetchUserProfileUseCase fetchUserProfile,
                                  ClaimRewardUseCase claimRewardUseCase,
                                  RouletteAdListener adListener,
                                  RewardTracker rewardTracker,
                                  WalletFacade walletFacade,
                                  ActivityNavigator navigator,
                                  MusicPlayer musicPlayer) {
        this.view = view;
        this.fetchUserProfile = fetchUserProfile;
        this.claimRewardUseCase = claimRewardUseCase;
        this.adListener = adListener;
        this.rewardTracker = rewardTracker;
        this.walletFacade = walletFacade;
        this.navigator = navigator;
        this.musicPlayer = musicPlayer;
    }

    @Override
    public void start() {
        disposables = new CompositeDisposable();
        SoundPlayer.playExtraShotSound();
        // A pending spin exists only between onVideoRewardClicked saving state and reloadSpin or
        // restoreState resetting the flag.
        if (BonusRouletteState.hasPendingSpin()) {
            restoreState();
        } else {
            rewardTracker.trackSpinStarted();
            requestSpin();
        }
    }

    private void requestSpin() {
        view.showLoading();
        // The ad load starts alongside the profile fetch, not after it.
        adListener.loadAd();
        // The fetch runs on the io scheduler and delivers on the main thread, because
        // onSpinDataLoaded updates views. Any failure closes the screen.
        io.reactivex.disposables.Disposable disposable = fetchUserProfile.fetch()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(spinSource -> {
                    onSpinDataLoaded(spinSource);
                }, this::onRewardsFailed);
        disposables.add(disposable);
    }

    @Override
    public void resume() {
        musicPlayer.playRouletteMusic();
    }

    @Override
    public void pause() {
        musicPlayer.stopMusic();
    }

    @Override
    public void onSpinClicked() {
        rewardTracker.trackSpinCompleted();
        loadSpinOptions();
    }

    @Override
    public void close() {
        finishWithError();
    }

    @Override
    public void onVideoRewardClicked() {
        rewardTracker.trackRewardShown(spinSource.getCurrentCapital());
        view.disableVideoRewardButton();
        // Because state is saved before showAd, a start() while the flag is still set restores
        // this spin instead of fetching a new one. reloadSpin clears the flag when the ad callback
        // fires.
        BonusRouletteState.save(selectedReward, rouletteItems, spinSource);
        adListener.showAd(() -> {
            reloadSpin();
        });
        rewardTracker.trackVideoWheelOpened();
    }

    @Override
    public void onSpinAnimationEnd() {
        viewReady = true;
        tryShowResult();
    }

    private void tryShowResult() {
        // Example: if the claim succeeds first, spinCompleted is true while viewReady is false, so
        // nothing is shown. When the wheel stops, viewReady turns true, the dialog appears and all
        // three flags reset.
        if (viewReady && (spinCompleted || spinFailed)) {
            if (spinCompleted) {
                view.showRewardDialog(selectedReward);
            } else {
                view.showUnknownError();
                finishWithError();
            }
            viewReady = false;
            spinCompleted = false;
            spinFailed = false;
        }
    }

    @Override
    public void onRewardDismissed() {
        // Allows only one extra spin. rewardPending blocks a second offer, guests
        // never get one, and adListener.isAdPlaying() must also be true.
        if (canShowVideoReward()) {
            rewardPending = true;
            // The extra spin keeps the same spinSource and switches the wheel to its second
            // selection.
            applySpinResult(spinSource.getSecond());
            view.showButtons();
        } else {
            finishWithError();
        }
    }

    private void onSpinDataLoaded(CapitalPair spinSource) {
        this.spinSource = spinSource;
        applySpinResult(spinSource.getFirst());
        view.showContent();
    }

    private void applySpinResult(CapitalSelection selection) {
        view.setRouletteItems(mapRouletteItems(selection.getCapitals()));
        // rouletteItems was rebuilt by mapRouletteItems just above, so the 0-based index is looked
        // up in the fresh list. An index outside that list throws.
        selectedReward = rouletteItems.get(selection.getIndex());
    }

    private void onRewardsFailed(Throwable throwable) {
        finishWithError();
    }

    private void loadSpinOptions() {
        // The wheel starts before the claim request is subscribed. The same spinSource id is
        // claimed for both the first spin and the extra one.
        view.spin(selectedReward.getId());
        view.disableSpinButton();
        io.reactivex.disposables.Disposable disposable = claimRewardUseCase.claim(this.spinSource.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSpinLoaded, this::onSpinRequestFailed);
        disposables.add(disposable);
    }

    private void onSpinLoaded() {
        spinCompleted = true;
        tryShowResult();
    }

    private void onSpinRequestFailed(Throwable throwable) {
        spinFailed = true;
        tryShowResult();
    }

    @Override
    public void destroy() {
        disposables.dispose();
        adListener.clearCallback();
    }

    private List<BonusRoulettePrize> mapRouletteItems(List<Capital> capitals) {
        this.rouletteItems = com.annimon.stream.Stream.of(capitals)
                .mapIndexed((com.annimon.stream.function.IndexedFunction<Capital, BonusRoulettePrize>) (i, capital) -> new BonusRoulettePrize(i + 1, capital))
                .toList();
        return rouletteItems;
    }

    private void reloadSpin() {
        BonusRouletteState.resetPendingSpin();
        loadSpinOptions();
    }

    private boolean canShowVideoReward() {
        return adListener.isAdPlaying() && !walletFacade.isGuest() && !rewardPending;
    }

    private void finishWithError() {
        // Every close the presenter triggers goes through here, whether from the close button, a
        // failure, or a dismissed reward with no extra spin. Each one records trackSpinSkipped and
        // drops any saved spin.
        BonusRouletteState.clear();
        rewardTracker.trackSpinSkipped();
        navigator.close();
    }

    private void restoreState() {
        // The flag is cleared first, and rewardPending blocks any further video offer after the
        // restored spin.
        BonusRouletteState.resetPendingSpin();
        rewardPending = true;
        selectedReward = BonusRouletteState.getPendingReward();
        rouletteItems = BonusRouletteState.getPendingItems();
        spinSource = BonusRouletteState.getPendingSpinSource();
        // The saved prize and items are used as stored, with no index lookup, and loadSpinOptions
        // below spins at once without waiting for a click.
        view.setRouletteItems(BonusRouletteState.getPendingItems());
        view.showContent();
        view.showButtons();
        view.disableVideoRewardButton();
        loadSpinOptions();
    }
}
