/*
 * Runs one guessing turn of a drawing match. It loads the sketch, shows the header, hint price and
 * timer, checks typed answers against the words to guess, sells letter hints from the player's
 * wallet, and runs a countdown that requests a skip result when it expires. The view's lifecycle
 * calls (onStart, onResume, onPause, onDestroyView) and the ResultActions built by the factory
 * drive the flow. Network calls run on the io scheduler, report back on the main thread, and are
 * held in a CompositeDisposable that onPause disposes and replaces. A result is shown at once when
 * the back-press handler agrees; otherwise it is saved in GameplayPreferences and replayed on the
 * next onResume.
 */
package com.drabenex.pictionary.fragment.guessing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.notification.NotificationFilter;
import com.drabenex.gamescommon.notification.NotificationFilterChain;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.drawing.GuessSender;
import com.drabenex.pictionary.drawing.SkipSender;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.guess.GuessEvent;
import com.drabenex.pictionary.guess.GuessEventUseCase;
import com.drabenex.pictionary.reward2.ChestProgressImages;
import com.drabenex.pictionary.reward2.EmptyRewardsProgression;
import com.drabenex.pictionary.reward2.RewardProgression;
import com.drabenex.pictionary.reward2.RoundReward2;
import com.drabenex.pictionary.domain.rewards.usecase.GetPendingRewardsUseCase;
import com.drabenex.pictionary.data.share.ShareEvent;
import com.drabenex.pictionary.fragment.drawing.prefs.GameplayPreferences;
import com.drabenex.pictionary.fragment.guessing.result.ResultActions;
import com.drabenex.pictionary.fragment.guessing.result.ResultActionsFactory;
import com.drabenex.pictionary.fragment.guessing.share.SketchSharer;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.drabenex.Wallet;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.permissions.PermissionManager;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.session.FeatureChecker;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.turnbased.guess.GuessView;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.validation.AnswerMatcher;
import com.drabenex.pictionary.validation.WordAnswerChecker;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves both as the screen presenter and as a notification filter; it is added to the chain in
 * onResume and removed in onPauseListening.
 */
public class GuessingPresenter implements NotificationFilter, GuessingContract.Presenter {

    /**
     * Starts empty, and the cost of each bought hint is added here, so it sums what was spent on
     * hints this turn.
     */
    private final Wallet rewardWallet;
    private FeatureConfiguration gameSettings;
    /**
     * One-shot actions keyed by whole seconds remaining; updateCountdown runs a matching entry
     * once and then removes it.
     */
    private SparseArray<Consumer<Integer>> timeCallbacks;
    private NotificationFilterChain notificationCenter;

    private HintProvider hintProvider;
    private final GuessSender hintGuessService;
    private final GuessEligibility connectionState;

    private AnalyticsTracker roundTracker;
    private FeatureChecker networkChecker;
    private GetPendingRewardsUseCase chestService;
    private ActivityNavigator navigator;
    private final BackPressHandler backPressHandler;
    private final MusicPlayer musicPlayer;
    private DrawingRepository drawingRepository;
    private final ResultActionsFactory guessingProvider;
    private final GuessView guessingView;
    private final SkipSender guessMatchService;
    private final GuessEventUseCase cardService;
    private final SketchSharer sketchSharer;
    private final PermissionManager permissionManager;
    private final WalletFacade currencyStore;
    /**
     * Built from currencyStore funds at construction. Hint affordability is checked against this
     * wallet and costs are taken from it, while currencyStore is only overwritten with server
     * totals in applyRewards.
     */
    private final Wallet playerWallet;
    /**
     * Set when listening pauses, so the next onResume shows the sketch again and re-enables input.
     */
    private boolean sketchPending = false;
    private ResourceProvider resources;
    private AnswerMatcher wordChecker;
    /**
     * Elapsed-realtime mark of the first round start, set only when surrender is enabled; while it
     * is empty, startCountdown creates no timer.
     */
    private Optional<Long> startTime;

    private Optional<CountDownTimer> countDownTimer;
    /**
     * Stays true until the first startTimer call, so round-start tracking and startTime happen
     * once even if beginRound runs again.
     */
    private boolean initialized;
    private GuessingContract.GuessingView view;
    private GameMatchGuessDto match;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last second announced in the 5-to-1 countdown; onTick fires every 50 ms, and this makes each
     * second's tick and sound play once.
     */
    private int lastCountdown;
    /**
     * Set when a skip or guess request is subscribed; after that, startCountdown no longer creates
     * timers.
     */
    private boolean answerSubmitted;
    private final GameplayPreferences pickStore;
    /**
     * Set once the reward state is shown, and from then on onBackPressed consumes every back
     * press.
     */
    private boolean revealed = false;

    public GuessingPresenter(GuessingContract.GuessingView view,
                             GameMatchGuessDto match,
                             WalletFacade currencyStore,
                             HintProvider hintProvider,
                             ResourceProvider resources,
                             NotificationFilterChain notificationCenter,
                             GuessSender hintGuessService,
                             FeatureChecker networkChecker,
                             GetPendingRewardsUseCase chestService,
                             ActivityNavigator navigator,
                             AnalyticsTracker roundTracker,
                             BackPressHandler backPressHandler,
                             GameplayPreferences pickStore,
                             GuessEligibility connectionState,
                             MusicPlayer musicPlayer,
                             DrawingRepository drawingRepository,
                             ResultActionsFactory guessingProvider, GuessView guessingView,
                             FindConfigurationInteractor configurationInteractor,
                             SkipSender guessMatchService,
                             GuessEventUseCase cardService,
                             SketchSharer sketchSharer,
                             PermissionManager permissionManager) {

        this.view = view;
        this.match = match;
        this.currencyStore = currencyStore;
        this.hintProvider = hintProvider;
        this.resources = resources;
        this.hintGuessService = hintGuessService;
        this.chestService = chestService;
        this.navigator = navigator;
        this.notificationCenter = notificationCenter;
        this.networkChecker = networkChecker;
        this.roundTracker = roundTracker;
        this.backPressHandler = backPressHandler;
        this.connectionState = connectionState;
        this.musicPlayer = musicPlayer;
        this.drawingRepository = drawingRepository;
        this.guessingProvider = guessingProvider;
        this.guessingView = guessingView;
        this.guessMatchService = guessMatchService;
        this.cardService = cardService;
        this.sketchSharer = sketchSharer;
        this.permissionManager = permissionManager;

        // Runs before the wallets are built, but it needs only drawingRepository and match, and
        // both are already assigned.
        loadSketch();

        rewardWallet = new Wallet(new ArrayList<>());
        // A snapshot of the stored funds at this moment, used for every later hint purchase.
        playerWallet = new Wallet(this.currencyStore.getFunds());

        wordChecker = new WordAnswerChecker(match.getLanguageCode(), match.getWordsToGuess());
        this.pickStore = pickStore;
        this.startTime = Optional.empty();
        this.countDownTimer = Optional.empty();
        this.initialized = true;
        // Must be loaded before initCallbacks, which reads the time limit and max turns from it.
        this.gameSettings = configurationInteractor.findConfiguration();
        answerSubmitted = false;
        lastCountdown = 0;
        this.timeCallbacks = new SparseArray<>();
        initCallbacks();
    }

    /**
     * Every hand-off to the result flow asks the factory for actions and passes this presenter as
     * the callback target.
     */
    private ResultActions getGuessingView() {
        return guessingProvider.createActions();
    }

    @Override
    public void onStart() {
        view.prepareView();
        refreshView();
        showSketchView();
        // Once the screen is built, control goes to the result actions, which get this presenter
        // to call back into.
        getGuessingView().onRoundStart(this);
    }

    public void refreshView() {
        view.createQuitDialog();
        showCategory();
        // With the checked feature enabled the hint button is hidden; otherwise the price shown is
        // the first hint's, because hintCost(0) asks for cost index 1.
        if (networkChecker.isEnabled()) {
            view.hideHintButton();
        } else {
            view.showHintPrice(hintCost(0));
        }

        // Characters are shown only when auto-draw is on, and the null check skips matches that
        // carry none.
        if (gameSettings.isAutoDrawEnabled() && match.getCharacters() != null) {
            showCharacters();
        }
    }

    public void showTimerState() {
        // Surrender takes precedence over tutorial; with neither enabled, no timer or waiting view
        // is shown.
        if (gameSettings.isSurrenderEnabled()) {
            showTimer();
        } else if (gameSettings.isTutorialEnabled()) {
            showWaiting();
        }
    }

    private void showCharacters() {
        view.showCharacters(match.getLanguageCode(), match.getWordsToGuess(), match.getCharacters());
    }

    private void showTimer() {
        view.showTimerView();
        view.setRenderDeadline(gameSettings.getMaxTurns());
        // The limit is in seconds, so 60 becomes 60000 ms here.
        view.showTimerDuration(gameSettings.getTimeLimit() * 1000);
    }

    private void showWaiting() {
        view.showWaitingView();
    }

    /**
     * Replaces the match's sketch with the stored drawing when the load succeeds. Errors are
     * ignored, so the match keeps the sketch it arrived with.
     */
    public void loadSketch() {
        drawingRepository.load(match.getSketch().getId(), new DrawingRepository.ResultCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto drawingDto) {
                match.setSketch(drawingDto);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void showCategory() {
        Language language = Language.get(match.getLanguageCode());
        String prefix = resources.getString(R.string.category) + ": ";
        String category = match.getCardCategory();
        view.showHeader(match.getOpponent(), language, prefix, category);
    }

    /**
     * Returns true when the press is consumed. After the reveal it is always consumed; when
     * connectionState.check() fails, the round end is tracked and the game is left; otherwise
     * false leaves the press to the default handling.
     */
    @Override
    public boolean onBackPressed() {
        if (revealed) {
            return true;
        } else if (!connectionState.check()) {
            guessingView.trackRoundEnd();
            view.leaveGame();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // created to let requests started after resume run.
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from reaching the view after it is gone; clearing
        // the Optional makes later cancelCountdown calls do nothing.
        countDownTimer.ifPresent(CountDownTimer::cancel);
        countDownTimer = Optional.empty();
        musicPlayer.stopMusic();
    }

    @Override
    public void onHintRequested() {
        // getHintTimes is the number already used, so the price passed is that of the next hint.
        getGuessingView().onBuyHint(this, hintCost(hintProvider.getHintTimes()));
    }

    /**
     * Affordability is checked first. When funds are short, the attempt is tracked, a coin or gem
     * message is shown to match the currency (any other currency gets no message), and nothing is
     * spent.
     */
    public void buyHint(CapitalDto hintCost) {
        if (!playerWallet.canAfford(hintCost)) {
            AnalyticsTracker.trackNotEnoughCurrency(TrackingUtils.ToolAction.HINT);
            if (Currency.COINS.equals(hintCost.getCurrency())) {
                view.showNotEnoughCoins();
            } else if (Currency.GEMS.equals(hintCost.getCurrency())) {
                view.showNotEnoughGems();
            }
            return;
        }

        applyHint(hintCost);
        // Runs after applyHint, so buying the last hint ends the round the same way a correct
        // answer does.
        finishIfNoHints();
    }

    private void applyHint(CapitalDto hintCost) {
        // With no hints left, nothing is charged or shown.
        if (hintProvider.hasHintsLeft()) {
            trackHintPurchase(hintCost);
            rewardWallet.addCurrency(hintCost);
            // The cost moves from the player's wallet into the spent-on-hints wallet.
            playerWallet.substractCurrency(hintCost);
            HintProvider.LetterHint letterHint = hintProvider.getLetterHint();
            view.showLetterHint(letterHint);
            // Read again after getLetterHint so the label reflects the provider's count after this
            // purchase.
            view.showHintPrice(hintCost(hintProvider.getHintTimes()));
        }
    }

    private void trackHintPurchase(CapitalDto hintCost) {
        guessingView.trackPrice(hintCost.getAmount().toString(),
                hintCost.getCurrency().getIdentifier());
    }

    private void finishIfNoHints() {
        if (!hintProvider.hasHintsLeft()) {
            cancelCountdown();
            endGame();
        }
    }

    @Override
    public void onGuess(String word) {
        // Empty or null input is ignored. A match stops the timer and ends the game; a miss shows
        // the error and tracks the attempt together with the hints used.
        if (!TextUtils.isEmpty(word)) {
            if (wordChecker.matches(word)) {
                cancelCountdown();
                endGame();
            } else {
                view.showWrongAnswer();
                showWrongGuess(word);
            }
        }
    }

    @Override
    public void onResume() {
        notificationCenter.addFilter(this);
        // Shows the sketch that was deferred while listening was paused; the callback checks view
        // for null before drawing into it.
        if (sketchPending) {
            sketchPending = false;
            view.showSketchImage(match.getSketch(), (bitmap) -> {
                if (view == null) return;
                view.showSketchTool(bitmap);
            });
            view.enableInput();
        }
        // A result that applyRewards saved while it could not be shown is replayed here once. The
        // store is cleared even when getResult returned null.
        if (pickStore.hasResult(match.getMatchId())) {
            GameMatchPickDto result = pickStore.getResult(match.getMatchId());
            if (result != null) {
                onPickReceived(result);
            }
            pickStore.clearResult();
        }

        // Asks the result actions for the result after any saved pick has been handled.
        unregister();
    }

    /**
     * Opens category selection for the pick, tracks the turn-based reward, shows the interstitial,
     * and then closes the navigator.
     */
    private void onPickReceived(GameMatchPickDto pick) {
        showPick(pick, gameSettings);
        finishRound();
        navigator.close();
    }

    private void showPick(GameMatchPickDto pick, FeatureConfiguration configuration) {
        navigator.openCategorySelection(pick);
    }

    private void finishRound() {
        roundTracker.trackTurnbasedReward();
        view.showInterstitial();
    }

    private void unregister() {
        getGuessingView().onResult(this);
    }

    /**
     * When previous-round info exists it is shown first, and its callback consumes that info
     * before beginRound, so a later call goes straight to beginRound.
     */
    public void nextRound() {
        if (match.hasPreviousRound()) {
            showPreviousRound();
        } else {
            beginRound();
        }
    }

    private void showPreviousRound() {
        view.showPreviousRoundInfo(match, () -> {
            match.consumePreviousRoundInfo();
            beginRound();
        });
    }

    public void beginRound() {
        startTimer();
        getGuessingView().onSketchRequested(this);
    }

    /**
     * Round-start tracking and startTime happen only on the first call. The countdown is restarted
     * on every call, from whatever time remains.
     */
    private void startTimer() {
        if (initialized) {
            initialized = false;
            guessingView.trackRoundStart();
            if (gameSettings.isSurrenderEnabled()) {
                startTime = Optional.of(SystemClock.elapsedRealtime());
            }
        }
        startCountdown();
    }

    public void showSketch() {
        musicPlayer.playMusic();

        view.showSketch(match.getSketch(), (bitmap) -> {
            if (view == null) return;
            view.showSketchTool(bitmap);
        });
    }

    @Override
    public void onPauseListening() {
        notificationCenter.removeFilter(this);
        sketchPending = true;
    }

    /**
     * Submits nothing: it locks input, enables the hint button and reveals the answer.
     */
    private void endGame() {
        view.disableInput();
        view.enableHintButton();
        view.showRightAnswer();
    }

    /**
     * Tracks the hints used, the rewards and the progression's current index, which is 0 when the
     * response has no progression.
     */
    private void showRewards(GuessResponseDto guessResponse) {
        int chestAdvance;
        if (guessResponse.getRewardsProgression() != null) {
            chestAdvance = guessResponse.getRewardsProgression().toModel().getCurrentRewardIndex();
        } else {
            chestAdvance = 0;
        }
        guessingView.trackRewards(hintProvider.getHintTimes(),
                guessResponse.getRewards(),
                chestAdvance);
    }

    @Override
    public void onViewReady() {
        getGuessingView().onResultRequested(this);
    }

    @Override
    public void onCancel() {
        navigator.close();
    }

    /**
     * Requests a skip with the hints used and the game mode. On subscribe, onFetchStarted shows
     * loading, stops the timer and marks the answer as submitted. GuessingActionWrapper runs when
     * the request ends. Success goes to onPickFetched and failure to onError.
     */
    private void fetchPick() {
        Single<GameMatchPickDto> startGuess = guessMatchService.skip(match.getMatchId(), hintProvider.getHintTimes(), match.getGameMode())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onFetchStarted);
        io.reactivex.disposables.Disposable subscription = startGuess
                .doFinally(GuessingActionWrapper.of(view))
                .subscribe(this::onPickFetched, this::onError);
        disposables.add(subscription);
    }

    private void onFetchStarted(io.reactivex.disposables.Disposable ignored) {
        view.showLoadingDialog();
        cancelCountdown();
        answerSubmitted = true;
    }

    private void onPickFetched(GameMatchPickDto pick) {
        updateRewardsProgression(pick);
        // Passes false as skipGuess, and wallet totals come from the pick's player coins and gems.
        applyRewards(false, pick, new RoundRewardMapper().toRoundReward(pick), pick.getPlayerCoins(), pick.getPlayerGems());
    }

    /**
     * When like or share is enabled, the replay ends and the reward state is shown after 300 ms if
     * connectionState.check() passes, or after 1 ms if it fails, which also sets revealed.
     * Otherwise the guess is sent at once.
     */
    public void onRewardsReady() {
        if (gameSettings.isLikeEnabled() || gameSettings.isShareEnabled()) {
            view.finishReplay();
            new Handler().postDelayed(() -> {
                view.showRewardState(gameSettings.isShareEnabled(),
                        gameSettings.isLikeEnabled());
                view.hideResultText();
                view.disableInput();
                revealed = true;
                view.hideGuessInput();
            }, connectionState.check() ? 300 : 1);
        } else {
            fetchGuessResponse();
        }
    }

    private void fetchGuessResponse() {
        // Sends the match with the hints used. Loading, timer cancel and the submitted flag happen
        // on subscribe, and ViewRunner hides the progress when the request ends.
        Single<GuessResponseDto> loadPick = hintGuessService.guess(match, hintProvider.getHintTimes())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onGuessLoading);
        io.reactivex.disposables.Disposable subscription = loadPick
                .doFinally(ViewRunner.create(view))
                .subscribe(this::onGuessResponse, this::onError);
        disposables.add(subscription);
    }

    private void onGuessLoading(io.reactivex.disposables.Disposable ignored) {
        view.showLoadingDialog();
        cancelCountdown();
        answerSubmitted = true;
    }

    private void onGuessResponse(GuessResponseDto guessResponse) {
        // The new coin and gem totals come from the response's top bar, and skipGuess is true on
        // this path.
        TopBar topBar = guessResponse.getTopBar();
        showRewards(guessResponse);
        applyRewards(true, guessResponse.getMatch(), new RoundRewardMapper().toRoundReward(guessResponse),
                topBar.getCoins(), topBar.getGems());
    }

    /**
     * Loading is shown before subscribing. Any failure here shows the connection error instead of
     * going through onError.
     */
    public void fetchRoundReward() {
        view.showLoadingDialog();
        io.reactivex.disposables.Disposable pendingRewards = chestService.getPendingRewards()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(GuessingActionAdapter.of(view))
                .subscribe(this::onRewardReceived, e -> showConnectionError());
        disposables.add(pendingRewards);
    }

    private void showConnectionError() {
        view.disableHintButton();
        view.hideActionButtons();
        view.hideResultText();
        view.showError(ResourceProvider.getInstance().getString(R.string.server_connection_failed));
    }

    private void onRewardReceived(RoundReward2 roundReward) {
        musicPlayer.stopMusic();
        view.showRoundResult(toRoundReward(roundReward));
    }

    private RoundReward toRoundReward(RoundReward2 roundReward) {
        ChestTier chestTier = new RoundRewardMapper().toChestTier(roundReward.getChestType());
        return new RoundReward(chestTier, roundReward.getEarnCoins(),
                toChestReward(roundReward.getRewardProgression()));
    }

    /**
     * An empty tier list maps to EmptyRewardsProgression; otherwise the tiers and both indexes are
     * passed through.
     */
    private ChestProgressImages toChestReward(RewardProgression chestProgression) {
        if (chestProgression.getChestsTierList().isEmpty()) {
            return new EmptyRewardsProgression();
        }
        return new ChestProgressImages(chestProgression.getChestsTierList(),
                chestProgression.getAlreadyEarnedRewardIndex(),
                chestProgression.getCurrentRewardIndex());
    }

    @Override
    public void onRetryGuess() {
        // With the checked feature enabled, the loss is shown at once with the answer words;
        // otherwise a skip is requested from the server.
        if (networkChecker.isEnabled()) {
            musicPlayer.stopMusic();
            view.showLostResult(match.getWordsToGuess());
        } else {
            fetchPick();
        }
    }

    private void updateRewardsProgression(GameMatchPickDto pickGame) {
        int chestAdvance;
        if (pickGame.getRewardsProgression() != null) {
            chestAdvance = pickGame.getRewardsProgression().toModel().getCurrentRewardIndex();
        } else {
            chestAdvance = 0;
        }
        // The pre-increment tracks one past the current index: index 2 is tracked as 3, and a
        // missing progression is tracked as 1.
        this.guessingView.trackProgress(hintProvider.getHintTimes(), ++chestAdvance);
    }

    /**
     * Shows the result when backPressHandler.handleBackPressed() returns true; otherwise the pick
     * is saved so onResume can replay it.
     */
    public void applyRewards(boolean skipGuess, GameMatchPickDto pickGame, RoundReward roundReward) {
        if (backPressHandler.handleBackPressed()) {
            view.showResult(skipGuess, match.getWordsToGuess(), match.getSketch().getId(), match.getPreviousRoundGuesser().getId(),
                    roundReward, pickGame);
        } else {
            pickStore.saveResult(pickGame);
        }
    }

    /**
     * Cost of the next hint: with 2 hints used, getCost(3) is asked.
     */
    private CapitalDto hintCost(int usedHints) {
        return match.getHintPrice().getCost(usedHints + 1);
    }

    @Override
    public boolean handles(Bundle bundle) {
        // Only the bundle's data.TYPE entry decides whether this filter takes the notification.
        return isNotificationType(bundle.getString("data.TYPE"));
    }

    private boolean isNotificationType(String type) {
        // A null or empty type is rejected. CUSTOM must match exactly, while NEW_MESSAGE is
        // compared ignoring case.
        return !TextUtils.isEmpty(type) && (type.equals("CUSTOM") || type.equalsIgnoreCase("NEW_MESSAGE"));
    }

    private void applyRewards(boolean skipGuess, GameMatchPickDto pickGame, RoundReward roundReward,
                              int coins, int gems) {
        // Overwrites the stored balances with the server's totals rather than adding to them.
        currencyStore.setCurrency(new CapitalDto(Currency.COINS, coins));
        currencyStore.setCurrency(new CapitalDto(Currency.GEMS, gems));
        musicPlayer.stopMusic();
        // The local copy of the sketch is deleted once a result arrives, before the result is
        // shown or saved.
        drawingRepository.delete(match.getSketch().getId());
        applyRewards(skipGuess, pickGame, roundReward);
    }

    private void onError(Throwable throwable) {
        // A refused transition leaves for the main screen; any other error hides the actions and
        // shows a generic message.
        if (throwable instanceof TransitionNotAllowedException) {
            navigator.navigateToMain();
        } else {
            view.hideActionButtons();
            view.disableHintButton();
            view.hideResultText();
            view.showGenericError();
        }
    }

    @Override
    public void onWordChanged(String text) {
        view.showWord(text);
        // The hint button is disabled once the typed letter count reaches the answer's, or, in
        // tutorial mode, as soon as any letter is counted. If the answer counts 3, input counting
        // 2 keeps it enabled and input counting 3 disables it.
        if (isComplete(text) || hasPartialMatch(text)) {
            view.disableHintButton();
        } else {
            view.enableHintButton();
        }
    }

    private boolean hasPartialMatch(String text) {
        return isWaiting() && WordAnswerChecker.countLetters(text) > 0;
    }

    private boolean isWaiting() {
        return gameSettings.isTutorialEnabled();
    }

    private boolean isComplete(String text) {
        return WordAnswerChecker.countLetters(text) >= WordAnswerChecker.countLetters(match.getWordsToGuess());
    }

    /**
     * Reached from the one-shot time callback; it tracks a skip and enables input.
     */
    @Override
    public void onTimeUp() {
        guessingView.trackSkip();
        view.enableInput();
    }

    @Override
    public void onPickReady(GameMatchPickDto pick) {
        getGuessingView().onPickAvailable(this, pick);
    }

    public void handlePick(GameMatchPickDto pickGame) {
        onPickReceived(pickGame);
    }

    /**
     * Unlike handlePick, this opens category selection and closes without tracking a reward or
     * showing an interstitial.
     */
    public void showPickAndClose(GameMatchPickDto pickGame) {
        navigator.openCategorySelection(pickGame);
        navigator.close();
    }

    private void showSketchView() {
        view.loadInterstitial();
    }

    private void showWrongGuess(String word) {
        guessingView.trackAttempt(word, hintProvider.getHintTimes());
    }

    private void startCountdown() {
        // Needs startTime, which exists only with surrender enabled, and no submitted answer. Any
        // running timer is cancelled first so that two never tick at once.
        if (startTime.isPresent() && !answerSubmitted) {
            cancelCountdown();
            countDownTimer = Optional.of(createCountdown());
            countDownTimer.ifPresent(CountDownTimer::start);
        }
    }

    private CountDownTimer createCountdown() {
        // Remaining time is the limit in ms minus the time elapsed since startTime: a 60 s limit
        // with 12500 ms elapsed leaves 47500 ms, ticking every 50 ms.
        long time = (gameSettings.getTimeLimit() * 1000) - (SystemClock.elapsedRealtime() - startTime.get());
        return new CountDownTimer(time, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                onCountdownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
    }

    private void onCountdownTick(long millisUntilFinished) {
        view.showTimeLeft((int) millisUntilFinished);
        updateCountdown(millisUntilFinished);
    }

    private void updateCountdown(long millisUntilFinished) {
        // Rounds up, so 4001 ms shows 5 and 4000 ms shows 4, and the label reads 1 until the
        // finish sets it to 0.
        int seconds = (int) Math.ceil(millisUntilFinished / 1000f);
        guessingView.setTimeRemaining(seconds);
        view.showTimeLabel(formatSeconds(seconds));
        // Announces only seconds 5 down to 1, once each.
        if (seconds <= 5 && seconds > 0 && seconds != lastCountdown) {
            lastCountdown = seconds;
            view.showCountdownTick(String.valueOf(seconds));
            SoundPlayer.playCountdownSound();
        }

        // Callbacks registered for a given second run once and are then dropped.
        Consumer<Integer> callback = timeCallbacks.get(seconds);
        if (callback != null) {
            callback.accept(seconds);
            timeCallbacks.remove(seconds);
        }
    }

    private void onCountdownFinished() {
        view.showTimeLeft(0);
        view.showTimeLabel(formatSeconds(0));
        // An expired timer asks the server for a skip result, the same as onRetryGuess does when
        // its feature check fails.
        fetchPick();
    }

    private String formatSeconds(int seconds) {
        // Locale.ENGLISH keeps the digits ASCII, so 7 becomes 7 followed by a double quote.
        return String.format(Locale.ENGLISH, "%d\"", seconds);
    }

    private void cancelCountdown() {
        // Leaves the Optional set, so startCountdown can replace it and onDestroyView can still
        // cancel it.
        countDownTimer.ifPresent(CountDownTimer::cancel);
    }

    @Override
    public void onDrawingChanged(int lengthInSquares) {
        guessingView.setLives(lengthInSquares);
    }

    @Override
    public void onRewardsProgressionReset() {
        guessingView.setLives(0);
        // Clears the lives display and then requests a skip result.
        fetchPick();
    }

    private void initCallbacks() {
        timeCallbacks = new SparseArray<>();
        // Registers onTimeUp to fire when the seconds remaining equal the time limit minus max
        // turns; a 60 s limit with 10 max turns fires at 50 seconds left. The map built in the
        // constructor is replaced here.
        timeCallbacks.put(gameSettings.getTimeLimit() - gameSettings.getMaxTurns(), integer -> onCountdownReached(integer));
    }

    private void onCountdownReached(Integer i) {
        onTimeUp();
    }

    @Override
    public void onTranslationsLoaded() {
        // Disables the like button and sends the guess event. Completion and errors are both
        // ignored, and the request is kept in disposables so onPause cancels it.
        view.disableLikeButton();
        io.reactivex.disposables.Disposable sendGuess = cardService.execute(createGuessEvent())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                });
        disposables.add(sendGuess);
    }

    private GuessEvent createGuessEvent() {
        return new GuessEvent(match.getLanguageCode(), match.getWordsToGuess(),
                match.getCardCategory(), String.valueOf(match.getSketchId()),
                String.valueOf(match.getOpponentId()));
    }

    @Override
    public void onSketchCaptured(Bitmap bitmap) {
        // The sketch is shared only after write-storage permission is granted under request code
        // 1; a denial does nothing.
        permissionManager.requestWriteExternalStoragePermission(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                sketchSharer.shareSketch(bitmap, createSketchRequest());
            }

            @Override
            public void onPermissionDenied() {

            }
        }, 1);

    }

    private ShareEvent createSketchRequest() {
        return new ShareEvent(match.getLanguageCode(), match.getWordsToGuess(),
                match.getCardCategory(), String.valueOf(match.getSketchId()),
                String.valueOf(match.getOpponentId()));
    }

    @Override
    public void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        permissionManager.onRequestPermissionsResult(grantResults, requestCode);
    }

    @Override
    public void onRewardsClaimed() {
        // Sends the guess once rewards are claimed, by the same path onRewardsReady uses when like
        // and share are both off.
        fetchGuessResponse();
    }
}
