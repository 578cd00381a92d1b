/*
 * Screen for the bonus roulette. It builds a BonusRoulettePresenter with its data, ad, analytics,
 * navigation and music collaborators, forwards lifecycle and button events to it, and carries out
 * the presenter's view commands. While loading, a progress bar replaces the wheel, buttons and
 * lights. showContent then reveals them with scale and slide-in animations. A spin starts the
 * wheel at once and tells it the target prize a second later, and the wheel reports the end of the
 * spin back to the presenter through SpinEndRunnable.
 */
package com.drabenex.pictionary.bonusroulette;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.DefaultVideoAdController;
import com.drabenex.pictionary.ads.RewardedVideoAdLoader;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.bonusroulette.analytics.AnalyticsRewardTracker;
import com.drabenex.pictionary.bonusroulette.reward.BonusRouletteRewardDialog;
import com.drabenex.pictionary.bonusroulette.videoads.RouletteAdListener;
import com.drabenex.pictionary.bonusroulette.view.BonusRoulettePrize;
import com.drabenex.pictionary.bonusroulette.view.BonusRouletteLightsView;
import com.drabenex.pictionary.bonusroulette.view.BonusRouletteView;
import com.drabenex.pictionary.data.bonusroulette.api.BonusRouletteRepositoryImpl;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.shop.usecases.ClaimRewardUseCase;
import com.drabenex.pictionary.shop.usecases.FetchUserProfileUseCase;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.utils.ViewAnimations;

import java.util.List;

public class BonusRouletteActivity extends ImmersiveActivity implements BonusRouletteContract.View2 {

    @BindView(R.id.roulette_view)
    protected BonusRouletteView rouletteView;
    @BindView(R.id.loading_view)
    protected ProgressBar loadingView;
    @BindView(R.id.button_switcher)
    protected ViewSwitcher buttonsSwitcher;
    @BindView(R.id.lights_view)
    protected BonusRouletteLightsView lightsView;
    @BindView(R.id.button_spin)
    protected View spinButton;
    @BindView(R.id.button_video_reward)
    protected View videoRewardButton;

    private BonusRouletteContract.Presenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, BonusRouletteActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything touches them. The presenter receives this activity
        // as its view, the spin-end action needs the presenter, and start() immediately calls view
        // methods such as showLoading.
        initView();
        initPresenter();
        bindSpinEndAction();
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        lightsView.startLightSequence();
    }

    @Override
    protected void onPause() {
        // Teardown mirrors onResume in reverse: the lights stop first, then the presenter stops
        // the music.
        lightsView.cancelSequence();
        presenter.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroy() disposes the presenter's in-flight fetch and claim requests and clears the ad
        // callback.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.button_spin)
    public void spinButtonClicked() {
        presenter.onSpinClicked();
    }

    @OnClick(R.id.button_video_reward)
    public void videoRewardButtonClicked() {
        presenter.onVideoRewardClicked();
    }

    @OnClick(R.id.button_close)
    public void closeButtonClicked() {
        presenter.close();
    }

    @Override
    public void showRewardDialog(BonusRoulettePrize prize) {
        BonusRouletteRewardDialog dialog = BonusRouletteRewardDialog.newInstance(this, prize);
        // Any dismissal of the dialog hands control back to the presenter, which either offers the
        // extra video spin or closes.
        dialog.setOnDismissListener(dialog1 -> presenter.onRewardDismissed());
        dialog.show();
    }

    @Override
    public void showButtons() {
        // Switches to the switcher's second child (index 1). The first child is the one shown
        // until then.
        buttonsSwitcher.setDisplayedChild(1);
    }

    @Override
    public void showUnknownError() {
        Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRouletteItems(List<BonusRoulettePrize> items) {
        rouletteView.setPrizes(items);
    }

    @Override
    public void spin(long itemId) {
        rouletteView.startSpin();
        // The wheel spins freely for 1000 ms before it is told where to stop. itemId is a prize
        // id, which the presenter numbers from 1.
        rouletteView.postDelayed(() -> rouletteView.spinToPrize(itemId), 1000);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // The switcher and wheel become GONE and drop out of layout, while the lights are only
        // INVISIBLE and keep their space.
        buttonsSwitcher.setVisibility(View.GONE);
        rouletteView.setVisibility(View.GONE);
        lightsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(View.GONE);
        // Each reveal is posted 50 ms later, so the views appear and begin animating only after
        // the progress bar has been hidden.
        buttonsSwitcher.postDelayed(() -> {
            buttonsSwitcher.setVisibility(View.VISIBLE);
            animateSpinButton();
        }, 50);
        rouletteView.postDelayed(() -> {
            rouletteView.setVisibility(View.VISIBLE);
            animateRoulette();
        }, 50);
        lightsView.postDelayed(() -> {
            lightsView.setVisibility(View.VISIBLE);
            lightsView.slideInLights();
        }, 50);
    }

    @Override
    public void disableSpinButton() {
        spinButton.setEnabled(false);
    }

    @Override
    public void disableVideoRewardButton() {
        videoRewardButton.setEnabled(false);
    }

    private void initView() {
        setContentView(R.layout.activity_bonus_roulette);
        ButterKnife.bind(this);
    }

    private void initPresenter() {
        PictionaryApplication app = ((PictionaryApplication) getApplication());
        WalletFacade walletFacade = app.getUserSessionManager();
        // One repository instance backs both use cases, and the same wallet facade is shared by
        // them and the presenter.
        BonusRouletteRepositoryImpl repositoryImpl = new BonusRouletteRepositoryImpl(ServiceLocator.getBonusRouletteApi());
        presenter = new BonusRoulettePresenter(this,
                new FetchUserProfileUseCase(repositoryImpl, walletFacade),
                new ClaimRewardUseCase(repositoryImpl, walletFacade),
                createAdsController(),
                new AnalyticsRewardTracker(this),
                walletFacade,
                new ActivityNavigator(this),
                new MusicPlayer(this, app.getGameSettings()));
    }

    private RouletteAdListener createAdsController() {
        // The rewarded-video controller uses the loader from
        // RewardedVideoAdLoader.getInstance(this), wrapped in the roulette listener that the
        // presenter talks to.
        return new RouletteAdListener(new DefaultVideoAdController(this, RewardedVideoAdLoader.getInstance(this)));
    }

    private void bindSpinEndAction() {
        rouletteView.setSpinEndAction(SpinEndRunnable.create(presenter));
    }

    private void animateRoulette() {
        // Scales the wheel from half size to full over 350 ms. The overshoot interpolator briefly
        // passes full size before it settles.
        Animator scaleUpAnimator = ViewAnimations.createScaleAnimator(rouletteView, 0.5f, 1f, 350);
        scaleUpAnimator.setInterpolator(new OvershootInterpolator(1));
        scaleUpAnimator.start();
    }

    private void animateSpinButton() {
        // The first animator starts and ends at scale X 0 for 150 ms. Played in sequence, it
        // delays the 350 ms overshooting scale-up from 0 to full size.
        Animator scaleZeroAnimator = ViewAnimations.createScaleXAnimator(spinButton, 0f, 0f, 150);
        Animator scaleUpAnimator = ViewAnimations.createScaleAnimator(spinButton, 0f, 1f, 350);
        scaleUpAnimator.setInterpolator(new OvershootInterpolator(1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleZeroAnimator, scaleUpAnimator);
        animatorSet.start();
    }
}
