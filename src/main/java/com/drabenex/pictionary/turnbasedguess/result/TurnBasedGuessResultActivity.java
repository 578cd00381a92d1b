/*
 * Shows the outcome of one turn-based guess match and plays its reveal as a chain of animations,
 * reporting the end of each one to a presenter that decides what comes next. onCreate creates an
 * interstitial ad controller, reads the match id and source from the intent, binds and sets up the
 * views, then builds and starts the presenter. The presenter drives the View methods: hide
 * everything, show the players, the result banner, the per-word results, the footer scores, the
 * continue button and the ad. Progress comes back through onMyPlayerShown, onOpponentShown,
 * onResultsShown, onAdShown and onAdFinished. When the activity is destroyed, the ad controller's
 * listeners are reset and the controller is destroyed.
 */
package com.drabenex.pictionary.turnbasedguess.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessNavigator;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessTracker;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.speedguess.result.adapter.SpeedGuessResultLayoutManager;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessResultFooterView;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;

import java.util.List;

public class TurnBasedGuessResultActivity extends ImmersiveActivity implements TurnBasedGuessResultContract.View {

    /**
     * Extra keys shared by createIntent and readExtras; both sides must use the same strings.
     */
    private static final String MATCH_ID_EXTRA_KEY = "match_id";
    private static final String SOURCE_EXTRA_KEY = "source";

    protected @BindView(R.id.toolbar)
    SpeedGuessToolbar toolbar;
    protected @BindView(R.id.result_container)
    View resultTextContainer;
    protected @BindView(R.id.feedback_text_view)
    TextView resultText;
    protected @BindView(R.id.players_view)
    SpeedGuessPlayersView playersView;
    protected @BindView(R.id.results_recycler_view)
    RecyclerView recyclerView;
    protected @BindView(R.id.button_continue)
    View buttonContinue;
    protected @BindView(R.id.result_footer_view)
    SpeedGuessResultFooterView footerView;
    protected @BindView(R.id.result_scores_container)
    View resultScoresContainer;
    protected @BindView(R.id.shield)
    ImageView shield;

    /**
     * Created in setupRecyclerView and filled by showResults.
     */
    private TurnBasedGuessResultAdapter resultsAdapter;
    private TurnBasedGuessResultContract.Presenter presenter;
    private InterstitialAdLoader adsController;
    /**
     * Boxed, but always assigned from a primitive long extra, so it is not null after readExtras.
     */
    private Long matchId;
    private String source;

    public static Intent createIntent(final Context context, final long matchId, final String source) {
        final Intent intent = new Intent(context, TurnBasedGuessResultActivity.class);
        intent.putExtra(MATCH_ID_EXTRA_KEY, matchId);
        intent.putExtra(SOURCE_EXTRA_KEY, source);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: readExtras must run before initPresenter, which passes matchId and
        // source on, and setupViews must run before startPresenter so the presenter's first view
        // calls reach bound views.
        initAds();
        readExtras();
        setupViews();
        initPresenter();
        startPresenter();
    }

    private void initAds() {
        adsController = new InterstitialAdsFactory(this).create();
    }

    private void readExtras() {
        // A missing extra gives match id 0.
        matchId = getIntent().getLongExtra(MATCH_ID_EXTRA_KEY, 0);
        source = getIntent().getStringExtra(SOURCE_EXTRA_KEY);
    }

    private void setupViews() {
        setContentView(R.layout.activity_speed_guess_result);
        ButterKnife.bind(this);
        setupToolbar();
        setupRecyclerView();
        shield.setImageResource(R.drawable.shield_tbguess);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.results);
        // The toolbar arrow and the system back key (onBackPressed) both lead to
        // presenter.onBackClicked.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackClicked());
    }

    private void setupRecyclerView() {
        // Declares that adapter changes do not alter the list's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultsAdapter = new TurnBasedGuessResultAdapter();
        recyclerView.setAdapter(resultsAdapter);
        // SpeedGuessResultLayoutManager is added as an item decoration here, not set as the layout
        // manager.
        recyclerView.addItemDecoration(new SpeedGuessResultLayoutManager(this));
    }

    private void initPresenter() {
        final WalletFacade gameDependencies = ((PictionaryApplication) getApplication()).getUserSessionManager();
        presenter = new TurnBasedGuessResultPresenter(this,
                             matchId,
                             source,
                             gameDependencies,
                             new TurnBasedGuessNavigator(this),
                             new TurnBasedGuessTracker(this),
                             createScoreProvider());
    }

    private ScoreProvider createScoreProvider() {
        // Fetched from the application a second time so the score provider can be built on its
        // own.
        final WalletFacade gameDependencies = ((PictionaryApplication) getApplication()).getUserSessionManager();
        return new ScoreProvider(ServiceLocator.getGameService(), gameDependencies);
    }

    private void startPresenter() {
        presenter.start();
    }

    @Override
    public void hideAll() {
        playersView.setVisibility(View.INVISIBLE);
        resultTextContainer.setVisibility(View.INVISIBLE);
        buttonContinue.setVisibility(View.INVISIBLE);
        resultScoresContainer.setVisibility(View.INVISIBLE);
        footerView.hideScores();
    }

    @Override
    public void showWin() {
        resultText.setText(R.string.you_won);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_win));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showLoss() {
        resultText.setText(R.string.you_lost);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_lose));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showTie() {
        resultText.setText(R.string.its_a_tie);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.speed_guess_result_text_background_tie));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showWaitingForOpponent() {
        resultText.setText(R.string.waiting_your_opponent);
        resultTextContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.turn_based_guess_result_text_background_opponent_turn));
        SpeedGuessAnimations.fadeInRise(resultTextContainer).start();
    }

    @Override
    public void showPlayers(BasicUser me, BasicUser opponent) {
        playersView.setMyPlayer(me);
        playersView.setOpponentPlayer(opponent);
        // Waits 300 ms before showing the players; the shield transition then reports through its
        // two callbacks, onMyPlayerShown and onOpponentShown.
        playersView.postDelayed(() -> {
            playersView.setVisibility(View.VISIBLE);
            playersView.startShieldTransition(() -> {
                presenter.onMyPlayerShown();
            }, () -> {
                presenter.onOpponentShown();
            });
        }, 300);
    }

    @Override
    public void showResults(List<WordResult> results) {
        resultsAdapter.setResults(results);
        // The visible count comes from the list's current height, so it assumes the list has
        // already been laid out.
        resultsAdapter.setVisibleItemCount(getVisibleItemCount());
        resultsAdapter.notifyDataSetChanged();

        Animator animator = SpeedGuessAnimations.dropInWithFade(resultScoresContainer);
        animator.addListener(new AnimatorListenerAdapter() {
            // Only the end of the drop-in moves the presenter on; because a cancelled Animator
            // also calls onAnimationEnd, a cancelled drop still reports.
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onResultsShown();
            }
        });
        animator.start();
    }

    @Override
    public void showContinueButton() {
        Animator animator = SpeedGuessAnimations.scaleInBothAxes(buttonContinue);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                buttonContinue.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    @Override
    public void showFooterScores(final int myScore, final int opponentScore) {
        // Posted to the list so the row count is measured after pending layout; updateFooterScores
        // measures right away instead.
        recyclerView.post(() -> footerView.showScores(myScore, opponentScore, getVisibleItemCount()));
    }

    // Number of result rows that fit in the list's height without padding.
    private int getVisibleItemCount() {
        // Example: height 1000 px, padding 20 + 20, row height 120 gives 960 / 120 = 8.0, which is
        // 8 rows. With no padding, 1000 / 120 = 8.33, which ceil turns into 9, so a partly shown
        // row also counts.
        return (int) Math.ceil(((float) (recyclerView.getHeight() - (recyclerView.getPaddingTop() + recyclerView.getPaddingBottom()))) / getResources()
                .getDimensionPixelSize(R.dimen.speed_guess_result_list_item_height));
    }

    @Override
    public void updateFooterScores(int myScore, int opponentScore) {
        footerView.showScores(myScore, opponentScore, getVisibleItemCount());
    }

    @OnClick(R.id.button_continue)
    public void continueButtonClicked() {
        presenter.onContinueClicked();
    }

    @Override
    public void showInterstitialAd() {
        // The presenter gets onAdFinished whether the ad closes or fails, so the flow continues in
        // both cases; an impression additionally reports onAdShown.
        adsController.showInterstitialWithListener(() -> {
            presenter.onAdFinished();
        }, new LoggingAdEventListener() {
            @Override
            public void onAdFailed(AdResult adParams) {
                presenter.onAdFinished();
            }

            @Override
            public void onAdImpression(AdResult adParams) {
                presenter.onAdShown();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Listeners are reset first, then the controller is destroyed along with the activity.
        adsController.resetListeners();
        adsController.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        presenter.onBackClicked();
    }
}
