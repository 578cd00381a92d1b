/*
 * Runs one free-guessing round: it loads a sketch on the io scheduler, builds the answer checker
 * and hint provider from it, configures the timed or lives mode, and plays an optional countdown.
 * Guesses and hint purchases end the round through endRound. The round is then reported either
 * through requestNewSketch (reported as guessed) or through requestNextSketch (skip, timeout or
 * out of lives); both store server balances and delete the local drawing in grantReward. The
 * sketch, answerChecker and hintProvider stay null until onSketchLoaded, so most entry points need
 * the sketch loaded first. Every Rx subscription goes into one CompositeDisposable that
 * releaseSubscriptions disposes.
 */
package com.drabenex.pictionary.freeguessing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.notification.NotificationFilter;
import com.drabenex.gamescommon.notification.NotificationFilterChain;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.drawing.TransitionNotAllowedException;
import com.drabenex.pictionary.guess.GuessEvent;
import com.drabenex.pictionary.guess.GuessEventUseCase;
import com.drabenex.pictionary.data.share.ShareEvent;
import com.drabenex.pictionary.fragment.guessing.GuessEligibility;
import com.drabenex.pictionary.fragment.guessing.share.SketchSharer;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.Wallet;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.permissions.PermissionManager;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.validation.AnswerMatcher;
import com.drabenex.pictionary.validation.WordAnswerChecker;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class FreeGuessingPresenter implements NotificationFilter, FreeGuessingContract.Presenter {

    private final FreeGuessingContract.FreeGuessingView view;
    private final long sketchId;
    private final boolean showDirect;
    private final FreeGuessingAnalytics analytics;

    private final FreeGuessingRepository sketchRepository;
    private final WalletFacade capitalManager;
    private final MusicPlayer musicPlayer;
    private final Wallet wallet;

    private final ResourceProvider resources;
    private FreeGuessingResultSender callback;
    private FeatureConfiguration settings;

    private AnswerMatcher answerChecker;
    private NotificationFilterChain notificationCenter;
    private FreeGuessingSketch sketch;
    private final GuessEligibility connectivity;
    private DrawingRepository database;
    /**
     * Set only on the first countdown start, and only when surrender is enabled; while it is
     * empty, resumeCountdown never creates a timer.
     */
    private Optional<Long> startTime;
    private Optional<CountDownTimer> countDownTimer;
    /**
     * Set by onPause and consumed by onResume, which then redraws the sketch.
     */
    private boolean resumePending = false;
    private boolean firstRun;
    /**
     * Set as soon as a skip or guess request is subscribed, so resumeCountdown cannot restart the
     * timer while the round is being closed.
     */
    private boolean timerFinished;
    /**
     * One-shot actions keyed by whole seconds remaining; updateTick runs each one once and then
     * removes it.
     */
    private SparseArray<com.annimon.stream.function.Consumer<Integer>> tickCallbacks;
    /**
     * Last second that played the countdown sound, so ticks every 50 ms within the same second do
     * not replay it.
     */
    private int lastSecond;
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set only on the direct like/share path; once true, shouldBlockExit always blocks.
     */
    private boolean finished = false;
    private final GuessEventUseCase apiClient;
    private final SketchSharer sketchSharer;
    private final PermissionManager permissionManager;
    private final io.reactivex.Scheduler uiScheduler;
    private HintProvider hintProvider;

    public FreeGuessingPresenter(FreeGuessingContract.FreeGuessingView FreeGuessingView, long sketchId,
                                 boolean showDirect, FreeGuessingRepository FreeGuessingRepository,
                                 WalletFacade capitalManager, ResourceProvider resources,
                                 NotificationFilterChain notificationCenter, FreeGuessingResultSender FreeGuessingResultSender,
                                 GuessEligibility connectivity, MusicPlayer musicPlayer, DrawingRepository database,
                                 FreeGuessingAnalytics captureAnalytics, FindConfigurationInteractor configurationInteractor,
                                 GuessEventUseCase apiClient, SketchSharer sketchSharer,
                                 PermissionManager permissionManager, io.reactivex.Scheduler uiScheduler) {
        view = FreeGuessingView;
        this.sketchId = sketchId;
        this.showDirect = showDirect;
        sketchRepository = FreeGuessingRepository;
        this.capitalManager = capitalManager;
        this.resources = resources;
        callback = FreeGuessingResultSender;
        this.notificationCenter = notificationCenter;
        this.connectivity = connectivity;
        this.musicPlayer = musicPlayer;
        this.database = database;
        this.analytics = captureAnalytics;
        this.apiClient = apiClient;
        this.sketchSharer = sketchSharer;
        this.permissionManager = permissionManager;
        this.uiScheduler = uiScheduler;
        wallet = new Wallet(new ArrayList<>());
        startTime = Optional.empty();
        countDownTimer = Optional.empty();
        firstRun = true;
        settings = configurationInteractor.findConfiguration();
        timerFinished = false;
        lastSecond = 0;
        tickCallbacks = new SparseArray<>();
        // Must follow the settings assignment above, because the callback key is computed from the
        // time limit and max turns.
        initTickCallbacks();
    }

    @Override
    public void start() {
        view.disableDrawingTouch();
        view.showProgress();
        loadSketch(sketchId);
    }

    private void loadSketch(long sketchId) {
        // Fetches on the io scheduler and delivers on uiScheduler; doFinally hides the progress
        // view after success, error or disposal.
        io.reactivex.disposables.Disposable subscription = sketchRepository.getSketch(sketchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .doFinally(FreeGuessingViewAction.of(view))
                .subscribe(this::onSketchLoaded, this::onLoadError);
        subscriptions.add(subscription);
    }

    /**
     * Order matters: the checker and hint provider must exist before refreshView, which prices the
     * first hint from the sketch. startTimerMode then runs after updateTimerSize, so in timed mode
     * the render deadline becomes maxTurns.
     */
    private void onSketchLoaded(FreeGuessingSketch sketch) {
        updateTimerSize(sketch);
        view.showTurn(sketch);
        this.sketch = sketch;
        answerChecker = new WordAnswerChecker(sketch.getLanguageCode(), this.sketch.getWordsToGuess());
        hintProvider = new HintProvider(sketch.getWordsToGuess());
        analytics.resetTimer();
        refreshView();
        startTimerMode();
        startTimers();
        scheduleInterstitialLoad();
    }

    private void scheduleInterstitialLoad() {
        // The interstitial loads 3 seconds after the sketch loads.
        io.reactivex.disposables.Disposable subscription = io.reactivex.Single.just("")
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(ignored -> loadInterstitialAd());
        subscriptions.add(subscription);
    }

    private void updateTimerSize(FreeGuessingSketch sketch) {
        final  int segments = sketch.getSketch().getSegmentDtos().size();
        final Integer size = sizeForSegments(segments);
        view.setRenderDeadline(size);
    }

    // Picks the value of the largest segment threshold not above the given count.
    private Integer sizeForSegments(int segments) {
        // floorEntry picks the largest threshold at or below the count: 0 gives 16, 200 gives 24
        // (key 150), 349 gives 24, 700 or more gives 56. The key 0 covers every non-negative list
        // size.
        final TreeMap<Integer, Integer> turnPairs = new TreeMap<>();
        turnPairs.put(0, 16);
        turnPairs.put(150, 24);
        turnPairs.put(350, 40);
        turnPairs.put(700, 56);
        return turnPairs.floorEntry(segments).getValue();
    }

    private void onLoadError(Throwable throwable) {
        // Logs the failure and shows the error, then waits 3 seconds before reporting it to the
        // host, so the message stays on screen.
        Crashlytics.logException(throwable);
        Logger.error("FREEGUESSING", "error", throwable);
        view.showUnknownError();
        io.reactivex.disposables.Disposable subscription = io.reactivex.Single.just(throwable)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(throwable1 -> callback.sendError());
        subscriptions.add(subscription);
    }

    private void refreshView() {
        view.prepareQuitDialog();
        showCategory();
        // costForHint(0) is the price of the first hint, getCost(1).
        view.showHintPrice(costForHint(0));

        // The speed-guess input needs both the rematch flag and at least one keyboard character.
        if (settings.isRematchEnabled() && sketch.getKeyboardCharacters().size() > 0) {
            showSketchInfo();
        }
    }

    private void startTimerMode() {
        // Surrender takes priority: with both flags on, only the timed mode is shown.
        if (settings.isSurrenderEnabled()) {
            showTimedMode();
        } else if (settings.isTutorialEnabled()) {
            showOpenMode();
        }
    }

    private void showSketchInfo() {
        view.showSpeedGuessInput(sketch.getLanguageCode(), sketch.getWordsToGuess(), sketch.getKeyboardCharacters());
    }

    private void showTimedMode() {
        view.startTimer();
        view.setRenderDeadline(settings.getMaxTurns());
        // The time limit is in seconds and the view takes milliseconds: 60 becomes 60000.
        view.setTimerMax(settings.getTimeLimit() * 1000);
    }

    private void showOpenMode() {
        view.showLivesToolbar();
    }

    private void showCategory() {
        final Language language = Language.get(sketch.getLanguageCode());
        final String word = resources.getString(R.string.category) + ": ";
        final String category = sketch.getCardCategory();
        view.showPlayerInfo(sketch.getPicturist(), language, word, category);
    }

    @Override
    public boolean shouldBlockExit() {
        // After the direct like/share path sets finished, exit stays blocked; when the
        // connectivity check fails, the quit dialog is shown instead.
        if (finished) {
            return true;
        }
        if (!connectivity.check()) {
            view.showQuitDialog();
            return true;
        }
        return false;
    }

    @Override
    public void releaseSubscriptions() {
        // A disposed CompositeDisposable disposes anything added later at once, so a fresh one
        // replaces it and later requests still run.
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
            subscriptions = new io.reactivex.disposables.CompositeDisposable();
        }
    }

    @Override
    public void stopTimer() {
        // Unlike cancelCountdown, this also drops the timer reference and stops the music.
        countDownTimer.ifPresent(CountDownTimer::cancel);
        countDownTimer = Optional.empty();
        musicPlayer.stopMusic();
    }

    @Override
    public void onHintRequested() {
        // The price depends on hints already used: after 2 hints it is getCost(3).
        purchaseHint(costForHint(hintProvider.getHintTimes()));
    }

    private void purchaseHint(CapitalDto hintPrice) {
        // When the player cannot pay, only the shop matching the price currency opens; any other
        // currency is just tracked.
        if (!capitalManager.canAfford(hintPrice)) {
            AnalyticsTracker.trackNotEnoughCurrency(TrackingUtils.ToolAction.HINT);
            if (Currency.COINS.equals(hintPrice.getCurrency())) {
                view.showCoinsShop();
            } else if (Currency.GEMS.equals(hintPrice.getCurrency())) {
                view.showGemsShop();
            }
        } else {
            revealHint(hintPrice);
            finishIfNoHints();
        }
    }

    private void revealHint(CapitalDto hintPrice) {
        // Guarded so nothing is charged once hints run out. The amount is added to the round
        // wallet and subtracted from the stored balance. The price shown next is for the following
        // hint.
        if (hintProvider.hasHintsLeft()) {
            trackHintCost(hintPrice);
            wallet.addCurrency(hintPrice);
            capitalManager.subtractCurrency(hintPrice);
            final HintProvider.LetterHint letterHint = hintProvider.getLetterHint();
            view.showLetterHint(letterHint);
            view.showHintPrice(costForHint(hintProvider.getHintTimes()));
        }
    }

    private void trackHintCost(CapitalDto hintPrice) {
        analytics.trackPurchase(hintPrice.getAmount().toString(), hintPrice.getCurrency().getIdentifier());
    }

    private void finishIfNoHints() {
        // Revealing the last hint closes the round through the same endRound path as a correct
        // guess.
        if (!hintProvider.hasHintsLeft()) {
            cancelCountdown();
            endRound();
        }
    }

    @Override
    public void submitGuess(String guess) {
        // Null or empty input is ignored. A match stops the countdown and ends the round; a miss
        // shows feedback and records the attempt.
        if (!TextUtils.isEmpty(guess)) {
            if (answerChecker.matches(guess)) {
                cancelCountdown();
                endRound();
            } else {
                view.onWrongGuess();
                sendGuess(guess);
            }
        }
    }

    @Override
    public void onResume() {
        // The redraw happens only after a pause, and the brush callback skips a null view.
        notificationCenter.addFilter(this);
        if (resumePending) {
            resumePending = false;
            view.drawSketch(sketch.getSketch(), brush -> {
                if (view == null) {
                    return;
                }
                view.setBrushImage(brush);
            });
            view.hideHintViews();
        }
    }

    private void hideProgress() {
        // Shows the interstitial; grantReward calls it after balances are stored.
        view.showInterstitialAd();
    }

    private void startTimers() {
        startCountdown();
        loadRoundInfo();
    }

    private void startCountdown() {
        // The start time is fixed only on the first run, so later calls resume from the original
        // start instead of granting the full time again.
        if (firstRun) {
            firstRun = false;
            analytics.resetTimer();
            if (settings.isSurrenderEnabled()) {
                startTime = Optional.of(SystemClock.elapsedRealtime());
            }
        }
        resumeCountdown();
    }

    private void loadRoundInfo() {
        musicPlayer.playMusic();
        // Draws the sketch progressively while the music plays; the brush callback ignores a null
        // view.
        view.appendDrawing(sketch.getSketch(), brush -> {
            if (view == null) {
                return;
            }
            view.setBrushImage(brush);
        });
    }

    @Override
    public void onPause() {
        notificationCenter.removeFilter(this);
        resumePending = true;
    }

    private void endRound() {
        view.disableHint();
        view.disableInput();
        view.onCorrectGuess();
    }

    private void sendHintEvent() {
        analytics.trackSkip(sketch.toCard(), hintProvider.getHintTimes(), sketch.getPicturist().getId(), sketch.getId());
    }

    @Override
    public void onNextRoundRequested() {
        startNextRound();
    }

    private void requestNextSketch() {
        // Sends the skip with the hint count. doOnSubscribe shows progress and stops the timer
        // before the request. Success stores balances with guessed false; failures go to
        // onSkipError.
        io.reactivex.disposables.Disposable subscription = sketchRepository.skip(sketchId, hintProvider.getHintTimes())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .doOnSubscribe(this::onNextSketchSent)
                .doFinally(GuessCompletionAction.create(view))
                .subscribe(this::onNextSketchReceived, this::onSkipError);
        subscriptions.add(subscription);
    }

    private void onNextSketchSent(io.reactivex.disposables.Disposable subscription) {
        view.showProgress();
        cancelCountdown();
        timerFinished = true;
    }

    private void onNextSketchReceived(TopBarBalance balanceDto) {
        // stopAudio only records the back event; music is stopped inside grantReward.
        stopAudio();
        grantReward(false, new RoundReward(), balanceDto.getCoins(), balanceDto.getGems());
    }

    private void startNextRound() {
        // When direct mode has like or share enabled, the like/share controls are shown instead of
        // sending the guess. The delay is 300 ms online and 1 ms offline, and finished is set so
        // exit stays blocked.
        if (canStartDirectly()) {
            view.skipDrawingAnimation();
            new Handler().postDelayed(() -> {
                view.updateLikeShare(settings.isShareEnabled(), settings.isLikeEnabled());
                view.hideResultText();
                view.disableHint();
                finished = true;
                view.hideEditText();
            }, connectivity.check() ? 300 : 1);
        } else {
            requestNewSketch();
        }
    }

    private boolean canStartDirectly() {
        return showDirect && (settings.isLikeEnabled() || settings.isShareEnabled());
    }

    private void requestNewSketch() {
        // Sends the guess result with the hint count, using the same progress and timer handling
        // as the skip request. Success records analytics and stores balances with guessed true.
        io.reactivex.disposables.Disposable subscription = sketchRepository.guess(sketchId, hintProvider.getHintTimes())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .doOnSubscribe(this::onNewSketchSent)
                .doFinally(SkipCompletionAction.create(view))
                .subscribe(this::onNewSketchReceived, this::onSkipError);
        subscriptions.add(subscription);
    }

    private void onNewSketchSent(io.reactivex.disposables.Disposable subscription) {
        view.showProgress();
        cancelCountdown();
        timerFinished = true;
    }

    private void onNewSketchReceived(TopBarBalanceModel balanceDto) {
        sendHintEvent();
        grantReward(true, new RoundReward(), balanceDto.getCoins(), balanceDto.getGems());
    }

    @Override
    public void onSkip() {
        requestNextSketch();
    }

    private void stopAudio() {
        analytics.trackBack();
    }

    private CapitalDto costForHint(int times) {
        // Hint numbers are one-based: with times hints already used, this prices hint times + 1.
        // This needs the sketch loaded.
        return sketch.getHintPrice().getCost(times + 1);
    }

    @Override
    public boolean handles(Bundle bundle) {
        // A null or empty type is rejected; "CUSTOM" must match exactly, while "NEW_MESSAGE"
        // matches in any case.
        String type = bundle.getString("data.TYPE");
        return isCustomType(type);
    }

    private boolean isCustomType(String type) {
        return !TextUtils.isEmpty(type)
                && (type.equals("CUSTOM")
                || type.equalsIgnoreCase("NEW_MESSAGE"));
    }

    private void grantReward(boolean guessed, RoundReward reward, int coins, int gems) {
        // Balances are overwritten with the server totals rather than adjusted locally. The local
        // drawing is then deleted, the ad is shown and the outcome is reported last.
        capitalManager.setCurrency(new CapitalDto(Currency.COINS, coins));
        capitalManager.setCurrency(new CapitalDto(Currency.GEMS, gems));
        musicPlayer.stopMusic();
        database.delete(sketch.getSketch().getId());
        hideProgress();
        if (guessed) {
            callback.sendGuessed();
        } else {
            callback.sendSkipped();
        }
    }

    private void onSkipError(Throwable throwable) {
        // A disallowed transition is reported to the host. Any other failure re-enables hint and
        // input so the player can retry, but timerFinished stays true, so the countdown does not
        // resume.
        if (throwable instanceof TransitionNotAllowedException) {
            callback.sendError();
        } else {
            view.enableHint();
            view.enableInput();
            view.hideResultText();
            view.showUnknownError();
        }
    }

    @Override
    public void onGuessChanged(String message) {
        view.showPartialWord(message);
        // Sending is enabled once the typed letter count reaches the answer's, or in lives mode as
        // soon as any letter is typed.
        if (isCloseGuess(message) || hasScoringGuess(message)) {
            view.enableInput();
        } else {
            view.disableInput();
        }
    }

    private boolean hasScoringGuess(String message) {
        return isTimedMode() && WordAnswerChecker.countLetters(message) > 0;
    }

    private boolean isTimedMode() {
        // tutorial is guess_lives_enabled, as for the turn-based screen's letter check (isWaiting).
        return settings.isTutorialEnabled();
    }

    private boolean isCloseGuess(String message) {
        // Before the sketch loads, the target is the letter count of an empty string.
        return WordAnswerChecker.countLetters(message) >= WordAnswerChecker.countLetters(Optional.ofNullable(sketch)
                .map((com.annimon.stream.function.Function<FreeGuessingSketch, String>) FreeGuessingSketch::getWordsToGuess).orElse(""));
    }

    @Override
    public void hideHints() {
        view.hideHintViews();
    }

    private void loadInterstitialAd() {
        view.loadInterstitialAd();
    }

    private void sendGuess(String guess) {
        analytics.trackAttempt(sketch.toCard(), hintProvider.getHintTimes(), sketch.getPicturist().getId(), guess, sketchId);
    }

    private void resumeCountdown() {
        // Does nothing outside timed mode (no start time) or after a round-closing request has
        // begun.
        if (startTime.isPresent() && !timerFinished) {
            countDownTimer = Optional.of(createCountdown());
            countDownTimer.ifPresent((com.annimon.stream.function.Consumer<CountDownTimer>) CountDownTimer::start);
        }
    }

    private CountDownTimer createCountdown() {
        // Remaining time counts from the first start: with a 60 s limit and 12.5 s elapsed it is
        // 47500 ms. The timer ticks every 50 ms.
        final long begin = settings.getTimeLimit() * 1000 - (SystemClock.elapsedRealtime() - startTime.get());
        return new CountDownTimer(begin, 50) {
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
        view.setTimerProgress((int) millisUntilFinished);
        updateTick(millisUntilFinished);
    }

    private void updateTick(long millisUntilFinished) {
        // Rounds up so a partial second still shows: 4200 ms shows 5, and 0 ms shows 0. The
        // overlay and sound fire once for each of seconds 5 to 1.
        final int seconds = (int) Math.ceil(millisUntilFinished / 1000f);
        view.setCounterText(formatSeconds(seconds));
        if (seconds <= 5 && seconds > 0 && seconds != lastSecond) {
            lastSecond = seconds;
            view.showCountDown(String.valueOf(seconds));
            SoundPlayer.playCountdownSound();
        }
        final com.annimon.stream.function.Consumer<Integer> callback = tickCallbacks.get(seconds);
        if (callback != null) {
            callback.accept(seconds);
            tickCallbacks.remove(seconds);
        }
    }

    /**
     * Timing out uses the skip path, so the round is reported as skipped.
     */
    private void onCountdownFinished() {
        view.setTimerProgress(0);
        view.setCounterText(formatSeconds(0));
        requestNextSketch();
    }

    private String formatSeconds(int seconds) {
        // The English locale keeps digits ASCII: 7 becomes 7".
        return String.format(Locale.ENGLISH, "%d\"", seconds);
    }

    private void cancelCountdown() {
        // The Optional is kept; resumeCountdown replaces it with a new timer.
        countDownTimer.ifPresent(CountDownTimer::cancel);
    }

    @Override
    public void onLivesChanged(int lives) {
        // no-op
    }

    @Override
    public void onOutOfLives() {
        // Running out of lives closes the round through the same skip request as a timeout.
        requestNextSketch();
    }

    private void initTickCallbacks() {
        tickCallbacks = new SparseArray<>();
        // The key is timeLimit - maxTurns: with 60 and 10, hints hide when 10 seconds have passed
        // (50 left).
        tickCallbacks.put(settings.getTimeLimit() - settings.getMaxTurns(),
                (com.annimon.stream.function.Consumer<Integer>) integer -> onTickReached(integer));
    }

    private void onTickReached(Integer integer) {
        hideHints();
    }

    @Override
    public void likeSketch() {
        view.hideLikeShare();
        // Fire-and-forget: the like controls hide at once, and both the result and any error are
        // ignored.
        io.reactivex.disposables.Disposable subscription = apiClient.execute(buildSketchRequest())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(() -> {}, throwable -> {});
        subscriptions.add(subscription);
    }

    private GuessEvent buildSketchRequest() {
        return new GuessEvent(sketch.getLanguageCode(), sketch.getWordsToGuess(), sketch.getCardCategory(),
                String.valueOf(sketch.getId()), String.valueOf(sketch.getPicturist().getId()));
    }

    @Override
    public void shareSketch(Bitmap bitmap) {
        // Shares only if write permission is granted, using request code 1; a denial does nothing.
        // The result arrives through onRequestPermissionsResult.
        permissionManager.requestWriteExternalStoragePermission(new PermissionManager.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                sketchSharer.shareSketch(bitmap, buildShareEvent());
            }

            @Override
            public void onPermissionDenied() {

            }
        }, 1);
    }

    private ShareEvent buildShareEvent() {
        return new ShareEvent(sketch.getLanguageCode(), sketch.getWordsToGuess(), sketch.getCardCategory(),
                String.valueOf(sketch.getId()), String.valueOf(sketch.getPicturist().getId()));

    }

    @Override
    public void onRequestPermissionsResult(int[] grantResults, int requestCode) {
        permissionManager.onRequestPermissionsResult(grantResults, requestCode);
    }

    @Override
    public void onNewSketchRequested() {
        requestNewSketch();
    }

    @Override
    public void logSendWordError() {
        // Needs the sketch loaded, since it reads the sketch id.
        Crashlytics.logException(new RuntimeException("FreeGuessingFragment.sendWord() with sketchId " + sketch.getId()));
    }
}
