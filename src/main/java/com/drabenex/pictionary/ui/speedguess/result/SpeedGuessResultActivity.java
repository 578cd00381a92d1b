/*
 * Shows the end of a speed guess match. It reads the MatchResult from its intent, builds the
 * result screen and hands control to a SpeedGuessResultPresenter. The presenter calls the
 * ResultView methods here to hide and then reveal the outcome text, players, score list, footer,
 * continue button, reward dialog and interstitial ad. Animation, dialog and ad callbacks report
 * back to the presenter, so it can chain the next step. Back presses, the toolbar navigation and
 * the continue button are also passed to the presenter.
 */
package com.drabenex.pictionary.ui.speedguess.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.game.results.StepResult;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessResultTracker;
import com.drabenex.pictionary.ui.speedguess.result.adapter.SpeedGuessResultAdapter;
import com.drabenex.pictionary.ui.speedguess.result.adapter.SpeedGuessResultLayoutManager;
import com.drabenex.pictionary.ui.speedguess.result.reward.SpeedGuessResultRewardDialog;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessResultFooterView;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;

import java.util.List;

public class SpeedGuessResultActivity extends ImmersiveActivity implements SpeedGuessResultContract.ResultView {

    @BindView(R.id.toolbar) protected SpeedGuessToolbar toolbar;
    @BindView(R.id.result_container) protected View resultTextContainer;
    @BindView(R.id.feedback_text_view) protected TextView resultText;
    @BindView(R.id.players_view) protected SpeedGuessPlayersView playersView;
    @BindView(R.id.results_recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.button_continue) protected View buttonContinue;
    @BindView(R.id.result_footer_view) protected SpeedGuessResultFooterView footerView;
    @BindView(R.id.result_scores_container) protected View resultScoresContainer;

    /**
     * Read from the intent extra; null if the extra is missing.
     */
    private MatchResult result;
    private SpeedGuessResultAdapter adapter;
    private SpeedGuessResultContract.ResultPresenter presenter;
    private InterstitialAdLoader adsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with the result, so loadResult must run before setupPresenter.
        // The views are bound before startPresenter, so any view call the presenter makes finds
        // them in place.
        initAds();
        loadResult();
        initViews();
        setupPresenter();
        startPresenter();
    }

    private void initAds() {
        this.adsHelper = new InterstitialAdsFactory(this).create();
    }

    private void loadResult() {
        // The key must match the one createIntent uses.
        result = (MatchResult) getIntent().getSerializableExtra("key_result");
    }

    private void initViews() {
        setContentView(R.layout.activity_speed_guess_result);
        // Binds after setContentView, because ButterKnife looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);

        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.results);

        // The lambda reads presenter at tap time, so it can be set up before setupPresenter
        // assigns the field.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackPressed());
    }

    private void setupRecyclerView() {
        // Fixed size tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SpeedGuessResultAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpeedGuessResultLayoutManager(this));
    }

    private void setupPresenter() {
        PictionaryApplication application = (PictionaryApplication) getApplication();
        // The user session manager is passed as the WalletFacade the presenter uses.
        WalletFacade walletFacade = application.getUserSessionManager();
        this.presenter = new SpeedGuessResultPresenter(this, result, walletFacade,
            new ActivityNavigator(this), new SpeedGuessResultTracker(this));
    }

    private void startPresenter() {
        presenter.start();
    }

    @Override
    public void hideResultViews() {
        // INVISIBLE rather than GONE keeps each view's layout space, so revealing the views later
        // does not shift the screen. showContinueButton later makes the button visible again.
        playersView.setVisibility(View.INVISIBLE);
        resultTextContainer.setVisibility(View.INVISIBLE);
        buttonContinue.setVisibility(View.INVISIBLE);
        resultScoresContainer.setVisibility(View.INVISIBLE);
        footerView.hideScores();
    }

    /**
     * Each outcome sets its text and background before fading the container in. The three methods
     * differ only in the string and the drawable.
     */
    @Override
    public void showWinResult() {
        resultText.setText(R.string.you_won);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_win));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showLostResult() {
        resultText.setText(R.string.you_lost);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_lose));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showTieResult() {
        resultText.setText(R.string.its_a_tie);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_tie));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showPlayers(BasicUser myPlayer, PlayerAdapter opponent) {
        playersView.setMyPlayer(myPlayer);
        playersView.setOpponentPlayer(opponent);
        // Waits 300 ms before revealing the players and starting the shield transition. The two
        // callbacks tell the presenter when each shield covers.
        playersView.postDelayed(() -> {
            playersView.setVisibility(View.VISIBLE);
            playersView.startShieldTransition(() -> presenter.onFirstShieldCovers(),
                    () -> presenter.onSecondShieldCovers());
        }, 300);
    }

    @Override
    public void showScores(List<StepResult> stepResults) {
        // The visible row count comes from the recycler view's current height, so the list must
        // already be laid out for this to be a useful number.
        adapter.setResults(stepResults);
        adapter.setVisibleCount(computeVisibleRows());
        adapter.notifyDataSetChanged();
        Animator animator = SpeedGuessAnimations.dropInWithFade(resultScoresContainer);
        // When the drop-in ends, the presenter is told so it can move on to its next step.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onScoresAnimated();
            }
        });
        animator.start();
    }

    @Override
    public void showContinueButton() {
        Animator animator = SpeedGuessAnimations.scaleInBothAxes(buttonContinue);
        // The button stays INVISIBLE until scaling begins, then becomes visible so the animation
        // shows from its first frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                buttonContinue.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    @Override
    public void showFooter(int myTime, int opponentTime) {
        // Posting puts the row count behind the recycler view's queued work. Before its first
        // layout getHeight is 0, which gives a count of 0 or less.
        recyclerView.post(() -> footerView.showScores(myTime, opponentTime, computeVisibleRows()));
    }

    private int computeVisibleRows() {
        // Content height is divided by row height and rounded up, so a partly shown row counts.
        // Example: 1000 px high with 20 px of padding top and bottom leaves 960 px; with 100 px
        // rows, ceil(9.6) gives 10.
        int height = recyclerView.getHeight() - (recyclerView.getPaddingTop() + recyclerView.getPaddingBottom());
        return (int) Math.ceil((float) height / getResources().getDimensionPixelSize(
            R.dimen.speed_guess_result_list_item_height));
    }

    @Override
    public void updateFooter(int myTime, int opponentTime) {
        // Unlike showFooter this is not posted, so it uses the recycler view's height at call
        // time.
        footerView.showTimes(myTime, opponentTime, computeVisibleRows());
    }

    @OnClick(R.id.button_continue)
    public void continueButtonClicked() {
        presenter.onContinueClicked();
    }

    @Override
    public void showRewardDialog(ChestReward reward, RewardCount count) {
        // The dismiss callback reports to the presenter.
        SpeedGuessResultRewardDialog.newInstance(this, reward, count, dialog -> {
            presenter.onRewardDismissed();
        }).show();
    }

    @Override
    public void showAd() {
        // Closing the ad reports onAdClosed. A failure also reports onAdClosed, so the flow goes
        // on as if the ad had closed.
        adsHelper.showInterstitialWithListener(() -> {
            // on ad closed
            presenter.onAdClosed();
        }, new LoggingAdEventListener() {
            @Override
            public void onAdFailed(AdResult adResult) {
                presenter.onAdClosed();
            }

            @Override
            public void onAdImpression(AdResult adResult) {
                presenter.onAdFailed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        adsHelper.destroy();
        adsHelper.resetListeners();
        super.onDestroy();
    }

    /**
     * Stores the result under the same key that loadResult reads back with getSerializableExtra.
     */
    public static Intent createIntent(Context from, MatchResult result) {
        Intent intent = new Intent(from, SpeedGuessResultActivity.class);
        intent.putExtra("key_result", result);
        return intent;
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }
}
