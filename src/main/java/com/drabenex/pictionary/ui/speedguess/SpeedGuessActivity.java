/*
 * Hosts a speed-guess match screen. It reads the match from its launch intent, builds the
 * presenter with its collaborators (remote repository, local drawing store, power-up and result
 * use cases, tracker, music player) and forwards lifecycle and input events to it. It implements
 * the view contract by delegating to the bound views. Several view methods start an animation and
 * call the presenter only when it ends (onCorrectAnswer, onTimeOut, onSheetFolded), so those steps
 * of the match advance on animation completion. A screen wake lock is held from onCreate until
 * onDestroy.
 */
package com.drabenex.pictionary.ui.speedguess;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.speedguess.repository.remote.SpeedGuessRemoteRepository;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.drawing2.DrawingByIdUseCase;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.powerups.usecases.RefreshPowerUpsUseCase;
import com.drabenex.pictionary.powerups.usecases.UseBombUseCase;
import com.drabenex.pictionary.powerups.usecases.UseFastForwardUseCase;
import com.drabenex.pictionary.speedguess.usecase.MatchResultUseCase;
import com.drabenex.pictionary.match.turn.TurnPresenter;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.ScreenWakeLock;
import com.drabenex.pictionary.ui.speedguess.timer.TimedEventDispatcher;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpPanelState;
import com.drabenex.pictionary.ui.speedguess.powerup.view.PowerUpPanelListener;
import com.drabenex.pictionary.ui.speedguess.powerup.view.SpeedGuessPowerUpPanelView;
import com.drabenex.pictionary.ui.speedguess.sound.SpeedGuessResourceProvider;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessTimeBarView;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessResultTracker;
import com.drabenex.pictionary.ui.speedguess.timer2.SpeedGuessTimer;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessInputView;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.ui.speedguess.view.player.SpeedGuessPlayerProgressView;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.widget.OutlineTextView;

import java.util.List;

public class SpeedGuessActivity extends ImmersiveActivity implements SpeedGuessContract.View2 {

    @BindView(R.id.drawing_view)
    protected DrawAreaView drawingView;

    @BindView(R.id.toolbar)
    protected SpeedGuessToolbar toolbar;

    @BindView(R.id.input_view)
    protected SpeedGuessInputView inputView;

    @BindView(R.id.time_bar_view)
    protected SpeedGuessTimeBarView timeBarView;

    @BindView(R.id.my_progress_view)
    protected SpeedGuessPlayerProgressView myProgressView;

    @BindView(R.id.opponent_progress_view)
    protected SpeedGuessPlayerProgressView opponentProgressView;

    @BindView(R.id.feedback_text_view)
    protected OutlineTextView feedbackTextView;

    @BindView(R.id.timeout_view)
    protected View timeOutView;

    @BindView(R.id.word)
    protected TextView timeOutWord;

    @BindView(R.id.click_interceptor)
    protected View clickInterceptorView;

    @BindView(R.id.sheet_animation_wrapper)
    protected View sheetAnimationWrapper;

    @BindView(R.id.sheet_canvas_view)
    protected View sheetCanvasView;

    @BindView(R.id.sheet_fold_view)
    protected View sheetFoldView;

    @BindView(R.id.power_ups_view)
    protected SpeedGuessPowerUpPanelView powerUpsView;

    @BindView(R.id.count_down_text)
    protected TextView countDownTextView;

    /**
     * Created anew by each showLoading call and still null before the first one.
     */
    private LoadingDialog loadingDialog;
    private InterstitialAdLoader adManager;
    private SpeedGuessContract.Presenter presenter;
    private ScreenWakeLock wakeLock;

    /**
     * Read from the intent in onCreate. The same instance is shared by the presenter, its
     * TurnPresenter and the TimedEventDispatcher.
     */
    private SpeedGuessMatch match;

    /**
     * The "match" key must stay in step with readMatchFromIntent, which reads it back with
     * getSerializableExtra and a cast.
     */
    public static Intent createIntent(Context context, SpeedGuessMatch match) {
        Intent intent = new Intent(context, SpeedGuessActivity.class);
        intent.putExtra("match", match);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The ad loader must exist before the presenter can call loadInterstitial.
        // Views are bound before the presenter can touch them. The match must be read before
        // createPresenter, which passes it to three collaborators.
        super.onCreate(savedInstanceState);
        initAds();
        setupViews();
        readMatchFromIntent();
        createPresenter();
        startPresenter();
        // The wake lock is taken only after the presenter has started, and onDestroy releases it.
        wakeLock = new ScreenWakeLock(this);
        wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {
        // Releases the lock acquired at the end of onCreate before the activity is torn down.
        wakeLock.release();
        super.onDestroy();
    }

    private void initAds() {
        adManager = new InterstitialAdsFactory(this).create();
    }

    private void setupViews() {
        setContentView(R.layout.activity_speed_guess);
        // Binding must follow setContentView so the required views exist; the generated binding
        // fails if any bound id is missing from the layout.
        ButterKnife.bind(this);
        feedbackTextView.loadFont(this, getString(R.string.BillyBold));
        // Power-up taps go straight to the presenter. The presenter is assigned later in onCreate,
        // so these handlers rely on it being set before the first tap.
        powerUpsView.setPowerUpClickListener(new PowerUpPanelListener() {
            @Override
            public void onFastForwardClicked() {
                presenter.useFastForward();
            }

            @Override
            public void onBombClicked() {
                presenter.useBomb();
            }
        });
    }

    private void readMatchFromIntent() {
        // The result is null if the intent carries no "match" extra.
        match = (SpeedGuessMatch) getIntent().getSerializableExtra("match");
    }

    private void createPresenter() {
        PictionaryApplication app = (PictionaryApplication) getApplication();
        WalletFacade wallet = app.getUserSessionManager();
        // This one local wallet feeds the refresh, fast-forward and bomb power-up use cases.
        LocalWallet cache = app.getLocalWallet();

        SpeedGuessRemoteRepository repository = createRepository(wallet);
        // Drawings are stored through the database session and files under the app cache
        // directory, with segments converted to and from JSON.
        LocalDrawingProvider drawingProvider = new LocalDrawingProvider(new DrawingLocalStore(
                new DaoSessionHolder(this),
                getCacheDir(),
                new DrawingConverter(new SegmentJsonConverter()),
                new FileTextStorage(getCacheDir())));

        // A single tracker instance is shared by both power-up use cases and the presenter.
        SpeedGuessResultTracker resultTracker = new SpeedGuessResultTracker(this);

        presenter = new SpeedGuessPresenter(this,
                new TurnPresenter(
                        match,
                        new SpeedGuessTimer(),
                        new TimedEventDispatcher(match)),
                match,
                wallet,
                new DrawingByIdUseCase(drawingProvider),
                createRefreshPowerUpsUseCase(cache),
                new MatchResultUseCase(repository),
                new UseFastForwardUseCase(cache, resultTracker),
                new UseBombUseCase(cache, resultTracker),
                new ActivityNavigator(this),
                resultTracker,
                ResourceProvider.getInstance(),
                new SpeedGuessResourceProvider(this),
                createMusicPlayer(app));
    }

    private RefreshPowerUpsUseCase createRefreshPowerUpsUseCase(CapitalWallet cache) {
        return new RefreshPowerUpsUseCase(cache);
    }

    private SpeedGuessRemoteRepository createRepository(WalletFacade wallet) {
        // The repository is tied to the user id read at creation, so it does not follow later
        // changes of user.
        return new SpeedGuessRemoteRepository(wallet.getUserId(), ServiceLocator.getSpeedGuessService());
    }

    private void startPresenter() {
        presenter.start();
    }

    @Override
    public void loadInterstitial() {
        adManager.loadInterstitial(this);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar's navigation button and the back key both end in presenter.quit.
        toolbar.setNavigationOnClickListener(view -> presenter.quit());
        toolbar.disableTitleAllCaps();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's resume and pause mirror onStart and onStop, so it is paused whenever the
        // activity is not visible.
        presenter.resume();
    }

    @Override
    protected void onStop() {
        presenter.pause();
        super.onStop();
    }

    @Override
    public void setSegmentCount(int segmentCount) {
        // Both players' progress views get the same segment count, so segment indexes line up
        // between them.
        myProgressView.setSegmentCount(segmentCount);
        opponentProgressView.setSegmentCount(segmentCount);
    }

    @Override
    public void startCanvas() {
        // Logs a breadcrumb for crash reports, then starts the canvas with touch disabled so the
        // player cannot draw on it.
        com.crashlytics.android.Crashlytics.log("Speed Guess Start Canvas");
        drawingView.startCanvas();
        drawingView.disableTouch();
    }

    @Override
    public void setSubtitle(String subtitle) {
        toolbar.setCounterText(subtitle);
    }

    @Override
    public void setTimeBarMax(int max) {
        timeBarView.setMax(max);
    }

    @Override
    public void setTimeBarProgress(int progress) {
        timeBarView.setProgress(progress);
    }

    @Override
    public void foldSheet() {
        // When the fold animation ends, clearDrawing runs, and only that path leads to
        // presenter.onSheetFolded.
        Animator animator = SpeedGuessAnimations.slideAndScaleIn(sheetAnimationWrapper, sheetCanvasView, sheetFoldView);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                clearDrawing();
            }
        });

        animator.start();
    }

    // Clears the canvas and tells the presenter once the sheet has been folded away.
    private void clearDrawing() {
        // The clear callback is registered before clean() so it is in place when clearing
        // finishes. It then waits 300 ms before hiding the sheet and notifying the presenter.
        drawingView.setClearCallback(() -> drawingView.postDelayed(() -> {
            sheetAnimationWrapper.setVisibility(View.INVISIBLE);
            presenter.onSheetFolded();
        }, 300));
        // Setting the render deadline to 0 is the same value disableDrawing uses, applied before
        // the canvas is wiped.
        drawingView.setRenderDeadline(0);
        drawingView.clean();
        drawingView.clearButtonPressed();
    }

    @Override
    public void showDrawing(DrawingDto drawing, int forcedLimit) {
        // The forced limit becomes the render deadline before the drawing is handed to the canvas.
        drawingView.setRenderDeadline(forcedLimit);
        drawingView.drawDrawing(drawing);
    }

    @Override
    public void showPowerUps(PowerUpPanelState powerUp) {
        powerUpsView.showPowerUps(powerUp);
    }

    @Override
    public void updatePowerUps(PowerUpPanelState powerUp) {
        powerUpsView.updatePowerUps(powerUp);
    }

    @Override
    public void hidePowerUps() {
        powerUpsView.hidePowerUps();
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setupInput(String answer, String category, List<String> categoryLetters) {
        inputView.initPresenter(answer, category, categoryLetters);
        // Each tile guess is submitted to the presenter, and the guess listener reports cancelled
        // input.
        inputView.setTileListener(guess -> presenter.submitAnswer(guess));
        inputView.setGuessListener(() -> presenter.onInputCancelled());
    }

    @Override
    public void setMyAvatar(BasicUser user) {
        myProgressView.setAvatar(user);
    }

    @Override
    public void setOpponentAvatar(BasicUser user) {
        opponentProgressView.setAvatar(user);
    }

    @Override
    public void markMySegmentGuessed(int segment) {
        myProgressView.markSegmentGuessed(segment);
    }

    @Override
    public void setMyProgressValue(int value) {
        myProgressView.setCounterValue(value);
    }

    @Override
    public void markMySegmentMissed(int segment) {
        myProgressView.markSegmentMissed(segment);
    }

    @Override
    public void markOpponentSegmentMissed(int segment) {
        opponentProgressView.markSegmentMissed(segment);
    }

    @Override
    public void markOpponentSegmentGuessed(int segment) {
        opponentProgressView.markSegmentGuessed(segment);
    }

    @Override
    public void setOpponentProgressValue(int value) {
        opponentProgressView.setCounterValue(value);
    }

    @Override
    public void highlightOpponentSegment(int segment) {
        opponentProgressView.highlightSegment(segment);
    }

    @Override
    public void onBackPressed() {
        presenter.quit();
    }

    @Override
    public void showLoading() {
        // If showLoading was never called, hideLoading finds null and does nothing.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(Exception e) {
        // Errors appear only as a toast in debug mode; otherwise this method shows nothing.
        if (DebugMode.isEnabled()) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void enableDrawing() {
        // Drawing is switched on and off only through the render deadline: 1 here and 0 in
        // disableDrawing.
        drawingView.setRenderDeadline(1);
    }

    @Override
    public void disableDrawing() {
        drawingView.setRenderDeadline(0);
    }

    @Override
    public void highlightMySegment(int segment) {
        myProgressView.highlightSegment(segment);
    }

    @Override
    public void showWrongAnswer() {
        // A wrong answer resets the tiles and pops a red "try again" message. Unlike the correct
        // and timeout paths, it sends no callback to the presenter.
        inputView.resetWord();
        feedbackTextView.setText(R.string.try_again);
        feedbackTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.red_1));
        SpeedGuessAnimations.popOut(feedbackTextView).start();
    }

    @Override
    public void showCorrectAnswer() {
        // The word is revealed and a green message pops out; the presenter hears of it only after
        // the animation ends.
        inputView.showWord();

        feedbackTextView.setText(R.string.good_job);
        feedbackTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.green_2));

        Animator animator = SpeedGuessAnimations.popOut(feedbackTextView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onCorrectAnswer();
            }
        });
        animator.start();
    }

    @Override
    public void showCountDown(String text) {
        countDownTextView.setText(text);
        SpeedGuessAnimations.dropAndFade(countDownTextView).start();
    }

    @Override
    public void showTimeOut(String word) {
        timeOutWord.setText(word);
        // The timeout panel shows the word with a delayed pop-out, and onTimeOut fires when that
        // animation ends.
        Animator animator = SpeedGuessAnimations.popOutDelayed(timeOutView);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onTimeOut();
            }
        });
        animator.start();
    }

    @Override
    public void showClickInterceptor() {
        // The visible interceptor lies over the screen to catch taps. hideClickInterceptor uses
        // GONE so it also stops taking layout space.
        clickInterceptorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClickInterceptor() {
        clickInterceptorView.setVisibility(View.GONE);
    }

    @Override
    public void removeSpareTile() {
        inputView.removeSpareTile();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideFastForward() {
        powerUpsView.hideFastForward();
    }

    @Override
    public void hideBomb() {
        powerUpsView.hideBomb();
    }

    private MusicPlayer createMusicPlayer(PictionaryApplication app) {
        // The music player is built with the app's game settings and passed to the presenter.
        return new MusicPlayer(this, app.getGameSettings());
    }
}
