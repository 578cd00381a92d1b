/*
 * Runs one speed-guess match screen: it answers router and view callbacks, loads each round's
 * drawing, checks typed answers, handles power-up use and finally sends the match result. resume()
 * has to come before any round loads, because it creates the CompositeDisposable that
 * subscribeToDrawing adds to, and pause() disposes it again. showSecondsLeft re-arms the
 * first-round flag so the next showStep loads at once; later steps fold the sheet first and load
 * from onSheetFolded. Each loaded round rebuilds the answer checker and the countdown action
 * table, which showTick reads on every tick, and a round ends on showAnswerTime or onTimeUp.
 */
package com.drabenex.pictionary.ui.speedguess;

import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.data.Word;
import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;
import com.drabenex.pictionary.drawing2.Drawing;
import com.drabenex.pictionary.drawing2.DrawingByIdUseCase;
import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;
import com.drabenex.pictionary.powerups.PowerUpSet;
import com.drabenex.pictionary.powerups.usecases.RefreshPowerUpsUseCase;
import com.drabenex.pictionary.powerups.usecases.UseBombUseCase;
import com.drabenex.pictionary.powerups.usecases.UseFastForwardUseCase;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.match.turn.PlayerEvents;
import com.drabenex.pictionary.match.turn.TurnView;
import com.drabenex.pictionary.speedguess.usecase.MatchResultUseCase;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpPanelMapper;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessTracker;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;
import com.drabenex.pictionary.utils.StringUtils;
import com.drabenex.pictionary.validation.AnswerMatcher;
import com.drabenex.pictionary.validation.WordAnswerChecker;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeedGuessPresenter implements PlayerEvents, SpeedGuessContract.Presenter {
    private final SpeedGuessContract.View2 view;
    private final TurnView router;
    private final SpeedGuessMatch game;
    private final WalletFacade session;
    private final DrawingByIdUseCase drawingRepository;
    /**
     * Replaced by setWord for every loaded round and null until the first drawing arrives, so
     * submitAnswer depends on a round having been shown.
     */
    private AnswerMatcher answerChecker;
    private final RefreshPowerUpsUseCase refreshPowerUpsUseCase;
    private final MatchResultUseCase matchResultUseCase;
    private final UseFastForwardUseCase fastForwardUseCase;
    private final UseBombUseCase bombUseCase;

    /**
     * Created in resume and disposed in pause; each round's drawing request is added here, so
     * pausing cancels a load still in flight.
     */
    private CompositeDisposable subscriptions;
    private final ActivityNavigator navigator;
    private final GameEventListener analytics;
    private final ResourceProvider stringProvider;
    private final SpeedGuessTracker soundPlayer;
    private final MusicPlayer musicPlayer;
    /**
     * Letter count of the current word after whitespace is stripped; submitAnswer uses it to
     * decide when a wrong answer is long enough to flag.
     */
    private int guessLength;
    /**
     * Step held while the sheet folds, loaded later by onSheetFolded.
     */
    private SpeedGuessStep currentDrawing;
    /**
     * True from construction or showSecondsLeft until the next showStep consumes it.
     */
    private boolean firstRound;
    /**
     * Maps an exact exception class to the toast it triggers; filled once from the constructor.
     */
    private Map<Class, Runnable> errorActions;
    /**
     * Keyed by the value showTick reads from game.getPowerUpCount(); initCountdowns rebuilds it
     * per round and each entry runs at most once.
     */
    private SparseArray<com.annimon.stream.function.Consumer<Integer>> countdownCallbacks;

    public SpeedGuessPresenter(SpeedGuessContract.View2 view,
                               TurnView router,
                               SpeedGuessMatch game,
                               WalletFacade session,
                               DrawingByIdUseCase drawingRepository,
                               RefreshPowerUpsUseCase refreshPowerUpsUseCase,
                               MatchResultUseCase matchResultUseCase,
                               UseFastForwardUseCase fastForwardUseCase,
                               UseBombUseCase bombUseCase,
                               ActivityNavigator navigator,
                               GameEventListener analytics,
                               ResourceProvider stringProvider,
                               SpeedGuessTracker soundPlayer,
                               MusicPlayer musicPlayer) {
        this.view = view;
        this.router = router;
        this.game = game;
        this.session = session;
        this.drawingRepository = drawingRepository;
        this.refreshPowerUpsUseCase = refreshPowerUpsUseCase;
        this.matchResultUseCase = matchResultUseCase;
        this.fastForwardUseCase = fastForwardUseCase;
        this.bombUseCase = bombUseCase;
        this.navigator = navigator;
        this.analytics = analytics;
        this.stringProvider = stringProvider;
        this.soundPlayer = soundPlayer;
        this.musicPlayer = musicPlayer;
        this.guessLength = 0;
        this.firstRound = true;
        countdownCallbacks = new SparseArray<>();
        initErrorHandlers();
    }

    @Override
    public void start() {
        // Fills the fixed parts of the screen; the opponent is wrapped in a PlayerAdapter so the
        // view receives a BasicUser like the player's own profile.
        view.setupToolbar();
        view.setMyAvatar(session.getUserProfile());
        view.setOpponentAvatar(createPlayerAdapter(game.getOpponent()));
        view.startCanvas();
        analytics.onEnd();
    }


    @Override
    public void showSecondsLeft(int seconds) {
        // One segment is shown per second given, and the opponent highlight restarts at segment 0.
        view.setSegmentCount(seconds);
        view.highlightOpponentSegment(0);
        // Re-arming the flag makes the next showStep load its round directly instead of folding
        // the sheet.
        firstRound = true;
    }

    @Override
    public void showStep(SpeedGuessStep round) {
        if (firstRound) {
            firstRound = false;
            loadRound(round);
        } else {
            // Kept until the fold finishes and onSheetFolded loads it.
            currentDrawing = round;
            soundPlayer.playReport();
            view.foldSheet();
        }
    }

    private BasicUser createPlayerAdapter(Opponent opponent) {
        return new PlayerAdapter(opponent);
    }


    @Override
    public void resume() {
        // A new container is needed on every resume, because pause disposed the old one and a
        // disposed CompositeDisposable immediately disposes anything added to it later.
        subscriptions = new CompositeDisposable();
        view.loadInterstitial();
        router.bind(this);
        musicPlayer.playMusic();
    }

    private void loadRound(SpeedGuessStep round) {
        subscribeToDrawing(round);
        initCountdowns(round);
        subscribePowerUps();
    }

    private void subscribeToDrawing(SpeedGuessStep round) {
        // Fetched on the io scheduler and delivered on the main thread, since both callbacks
        // update the view.
        io.reactivex.disposables.Disposable subscription = drawingRepository.getDrawing(round.getBoundedDrawing().getDrawingId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dto -> {
                            showDrawing(round, dto);
                        }
                        , error -> {
                            onDrawingError(error);
                        });
        subscriptions.add(subscription);
    }

    private void showDrawing(SpeedGuessStep round, Drawing dto) {
        // Removes the overlay that showAnswerTime and onTimeUp put up, so the new round accepts
        // input again.
        hideClickInterceptor();
        // The answer checker and guessLength are replaced here before the drawing and input are
        // shown.
        setWord(round.getCard());
        showDrawingImage(dto, round.getMaxOptions());
        showCategory(round.getCard());
        showDrawingInfo(round);
        showTimer(round);
        // My highlighted segment comes from the game's current round index, not from the step
        // being shown.
        highlightMySegment(game.getCurrentRoundIndex());
    }

    private void onDrawingError(Throwable error) {
        Crashlytics.logException(error);
        // Shows an error after logging, so a missing drawing ends in an error message.
        showError(new RuntimeException("Drawing not found: " + error.getMessage(), error));
    }


    private void subscribePowerUps() {
        refreshPowerUpsUseCase.refresh(game, new RefreshPowerUpsUseCase.RefreshCallback() {
            @Override
            public void onRefreshed(PowerUpSet powerUps) {
                view.showPowerUps(new PowerUpPanelMapper().map(powerUps));
            }
        });
    }

    @Override
    public void useFastForward() {
        // On success drawing is enabled and the panel is redrawn from the returned power-up set;
        // any failure goes through onFastForwardError.
        fastForwardUseCase.use(game, new UseFastForwardUseCase.FastForwardCallback() {
            @Override
            public void onSuccess(PowerUpSet powerUps) {
                soundPlayer.playExtraShot();
                view.hideFastForward();
                view.enableDrawing();
                view.updatePowerUps(new PowerUpPanelMapper().map(powerUps));
            }

            @Override
            public void onError(Throwable error) {
                onFastForwardError(error);
            }
        });
    }

    @Override
    public void useBomb() {
        // Same flow as the fast-forward: success plays the bomb sound, redraws the panel and
        // removes a spare tile; failure goes through onBombError.
        bombUseCase.use(game, new UseBombUseCase.BombCallback() {
            @Override
            public void onSuccess(PowerUpSet powerUps) {
                soundPlayer.playBombPowerUp();
                view.updatePowerUps(new PowerUpPanelMapper().map(powerUps));
                view.removeSpareTile();
            }

            @Override
            public void onError(Throwable error) {
                onBombError(error);
            }
        });
    }

    @Override
    public void onInputCancelled() {
        view.hideBomb();
    }

    private void setWord(Word word) {
        // Whitespace is stripped first, so for "ice cream" guessLength becomes 8 and the checker
        // is built with "icecream".
        String realWord = removeWhitespace(word.getWord());
        guessLength = realWord.length();
        answerChecker = new WordAnswerChecker(word.getLanguage(), realWord);
    }

    private String removeWhitespace(String word) {
        return word.replaceAll("\\s", "");
    }


    private void showCategory(Word word) {
        view.setTitle(StringUtils.capitalizeWords(word.getCategory()));
    }

    private void showDrawingImage(Drawing drawingDto, int chunks) {
        DrawingDto dto = new DrawingDto(drawingDto);
        view.showDrawing(dto, chunks);
    }

    private void showDrawingInfo(SpeedGuessStep round) {
        // The input gets the word as stored, spaces included, unlike the stripped word the checker
        // uses.
        view.setupInput(round.getCard().getLanguage(), round.getCard().getWord(), round.getCharacters());
    }

    private void showTimer(SpeedGuessStep round) {
        // A time limit of 30 gives 30000 ms and the text 30".
        int milliseconds = round.getMaxTime() * 1000;
        view.setTimeBarMax(milliseconds);
        view.setSubtitle(round.getMaxTime() + "\"");
    }

    private void highlightMySegment(int stepIndex) {
        view.highlightMySegment(stepIndex);
    }

    @Override
    public void pause() {
        // The null check covers a pause that comes before any resume.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
        musicPlayer.stopMusic();
        router.onPause();
    }

    @Override
    public void submitAnswer(String answer) {
        // A match moves the router on; a miss is flagged only when the typed text is as long as
        // the stripped word. With guessLength 8, a wrong 5-letter entry stays silent and a wrong
        // 8-letter one plays the incorrect sound.
        if (answerChecker.matches(answer)) {
            router.onResume();
        } else if (answer.length() == guessLength) {
            soundPlayer.playIncorrect();
            view.showWrongAnswer();
        }
    }

    @Override
    public void showAnswerTime(int guessingSeconds) {
        // Input is blocked first, then the result is tracked and shown and the power-ups hidden.
        showClickInterceptor();
        trackCorrectAnswer(guessingSeconds);
        showPlayerInfo();
        showResults();
        hidePowerUps();
    }

    private void hidePowerUps() {
        view.hidePowerUps();
    }

    private void trackCorrectAnswer(int guessingTime) {
        long gameId = game.getCurrentStep().getBoundedDrawing().getDrawingId();
        String picture = game.getCurrentStep().getCard().getWord();
        // Reports time left rather than time taken: maxTime 30 with 12 seconds spent guessing
        // gives 18.
        int countdownTime = game.getCurrentStep().getMaxTime() - guessingTime;
        analytics.onPlayerScored(gameId, picture, countdownTime);
    }

    private void showResults() {
        view.disableDrawing();
        view.showCorrectAnswer();
    }

    @Override
    public void onTimeOut() {
        router.onForeground();
    }

    @Override
    public void onCorrectAnswer() {
        router.onBackground();
    }

    private void showPlayerInfo() {
        soundPlayer.playCorrect();
        // My progress shows game.getRoundCorrect(), and the segment of the current round is marked
        // guessed.
        view.setMyProgressValue(game.getRoundCorrect());
        view.markMySegmentGuessed(game.getCurrentRoundIndex());
    }

    @Override
    public void onSheetFolded() {
        loadRound(currentDrawing);
    }

    @Override
    public void showMatch(SpeedGuessMatch match) {
        sendMatchResult(match);
    }

    private void sendMatchResult(SpeedGuessMatch match) {
        showLoadingView();
        // Both outcomes hide the loading view and close the screen; only a result opens the result
        // screen first.
        matchResultUseCase.sendMatchResult(match, new MatchResultUseCase.MatchResultCallback() {
            @Override
            public void onResult(MatchResult result) {
                hideLoadingView();
                navigator.openSpeedGuessResult(result);
                navigator.close();
            }

            @Override
            public void onError(Exception error) {
                hideLoadingView();
                showError(error);
                navigator.close();
            }
        });
    }

    @Override
    public void showTick(long tick) {
        // The tick is treated as milliseconds, the unit showTimer gave the time bar maximum.
        view.setSubtitle(formatTime(tick));
        view.setTimeBarProgress((int) tick);
        // Countdown actions are looked up by game.getPowerUpCount(), not by the tick; a value with
        // an entry fires once and is then dropped.
        showCountdown(game.getPowerUpCount());
    }

    private String formatTime(float tick) {
        // Rounds up, so 4200 gives 5" and any tick above 0 up to 1000 gives 1".
        return String.format(Locale.ENGLISH, "%d\"", (int) Math.ceil(tick / 1000f));
    }

    @Override
    public void onTimeUp() {
        showClickInterceptor();
        // Time-up is reported with the drawing id and word of the current step.
        trackTimeUp();
        soundPlayer.playWarning();
        view.disableDrawing();
        view.setSubtitle(formatTime(0f));
        view.setTimeBarProgress(0);
        // The view is given the unguessed word to reveal.
        view.showTimeOut(game.getCurrentStep().getCard().getWord());
        markMySegmentMissed();
        hidePowerUps();
    }

    private void trackTimeUp() {
        analytics.onPlayerJoined(game.getCurrentStep().getBoundedDrawing().getDrawingId(), game.getCurrentStep().getCard().getWord());
    }

    @Override
    public void quit() {
        navigator.close();
    }

    private void markMySegmentMissed() {
        view.markMySegmentMissed(game.getCurrentRoundIndex());
    }

    private void showLoadingView() {
        view.showLoading();
    }

    private void hideLoadingView() {
        view.hideLoading();
    }

    private void showError(Exception error) {
        view.showError(error);
    }


    @Override
    public void showOpponentScore(int answerTime) {
        // The value passed in is used as the opponent segment index.
        view.markOpponentSegmentMissed(answerTime);
        showNextPlayer(answerTime);
    }

    @Override
    public void showScoreChange(int index, int score) {
        view.markOpponentSegmentGuessed(index);
        view.setOpponentProgressValue(game.getRoundWrong());
        showNextPlayer(index);
    }

    private void showNextPlayer(int index) {
        int nextPlayerIndex = index + 1;
        // Moves the highlight only while a next segment exists: with getRoundScore() of 5, index 3
        // highlights 4 and index 4 highlights nothing.
        if (nextPlayerIndex < game.getRoundScore()) {
            view.highlightOpponentSegment(nextPlayerIndex);
        }
    }

    private void showClickInterceptor() {
        view.showClickInterceptor();
    }

    private void hideClickInterceptor() {
        view.hideClickInterceptor();
    }

    private void onFastForwardError(Throwable error) {
        // Records the failure through analytics before the toast is chosen.
        analytics.onRoundEnded(game);
        showErrorMessage(error);
    }

    private void onBombError(Throwable error) {
        analytics.onRoundStarted(game);
        showErrorMessage(error);
    }

    private void showErrorMessage(Throwable error) {
        // Lookup is by exact runtime class, so subclasses of the mapped exceptions and every other
        // error fall back to the not-enough-coins toast.
        com.annimon.stream.Optional.ofNullable(errorActions.get(error.getClass()))
                .executeIfPresent(Runnable::run)
                .executeIfAbsent(this::showNotEnoughCoinsMessage);
    }

    private void initCountdowns(SpeedGuessStep round) {
        // Clearing drops entries the previous round never fired.
        countdownCallbacks.clear();
        // The entries for 1 to 5 are put after this one, so if round.elapsedTime() is between 1
        // and 5 its enable-drawing action is replaced by a countdown display.
        countdownCallbacks.put(round.elapsedTime(), value -> onCountdownDone((int) value));
        initDefaultCountdowns();
    }

    private void showCountdown(int value) {
        com.annimon.stream.Optional.ofNullable(countdownCallbacks.get(value))
                .ifPresent(callback -> runCountdownAction(value, callback));
    }

    private void runCountdownAction(int value, com.annimon.stream.function.Consumer<Integer> callback) {
        // Removed before running, so the same key cannot fire again on a later tick this round.
        countdownCallbacks.remove(value);
        callback.accept(value);
    }

    private void onCountdownDone(int value) {
        // The value is ignored; reaching this key only unlocks drawing.
        view.enableDrawing();
    }

    private void initDefaultCountdowns() {
        // Keys 1 to 5 each show their own number and play the countdown sound.
        for (int i = 1; i <= 5; i++) {
            countdownCallbacks.put(i, value -> showCountdownValue((int) value));
        }
    }

    private void showCountdownValue(int value) {
        soundPlayer.playCountdown();
        view.showCountDown(String.valueOf(value));
    }

    private void initErrorHandlers() {
        errorActions = new HashMap<>();
        // Unknown currency maps to the coins toast and a capital limit to the gems toast; anything
        // else falls back to coins.
        errorActions.put(UnknownCurrencyException.class, this::showNotEnoughCoinsMessage);
        errorActions.put(CapitalLimitException.class, this::showNotEnoughGemsMessage);
    }

    private void showNotEnoughGemsMessage() {
        view.showToast(stringProvider.getNotEnoughGemsMessage());
    }

    private void showNotEnoughCoinsMessage() {
        view.showToast(stringProvider.getNotEnoughCoinsMessage());
    }

}
