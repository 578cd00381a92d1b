/*
 * Runs a speed-guess turn sequence by relaying between a countdown timer, an opponent event stream
 * and a PlayerEvents display, recording each outcome on the SpeedGuessMatch. The presenter
 * registers itself with the timer and the opponent stream at construction. bind must come first,
 * because it supplies the display that every later callback writes to and it starts the first
 * step. Timer ticks and opponent events update the match before they are shown. Lifecycle calls
 * either halt the timer and stream, or move on to the next step or to the final match view.
 */
package com.drabenex.pictionary.match.turn;

import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;

import org.jetbrains.annotations.NotNull;

public final class TurnPresenter implements CountDownTimerListener, OpponentEventsListener, TurnView {

    @NotNull
    private final SpeedGuessMatch match;

    @NotNull
    private final CountDownTimer2 countDownTimer;

    @NotNull
    private final OpponentEvents opponentEvents;

    // Updates the match without notifying the player events
    @NotNull
    private final OpponentEventsListener opponentListener;

    /**
     * Null until bind, and every callback below writes to it.
     */
    private PlayerEvents playerEvents;

    public TurnPresenter(
            @NotNull SpeedGuessMatch match,
            @NotNull CountDownTimer2 countDownTimer,
            @NotNull OpponentEvents opponentEvents
    ) {
        this.match = match;
        this.countDownTimer = countDownTimer;
        this.opponentEvents = opponentEvents;
        this.opponentListener = new OpponentEventsListener() {
            @Override
            public void onOpponentEvent(int currentScore) {
                TurnPresenter.this.match.selectRound(currentScore);
            }

            @Override
            public void onOpponentAction(int step, int option) {
                TurnPresenter.this.match.setStepOption(step, option);
            }
        };

        // Registered in the constructor, so a tick or opponent event delivered before bind would
        // reach a null playerEvents.
        countDownTimer.setListener(this);
        opponentEvents.addListener(this);
    }

    @Override
    public void bind(PlayerEvents events) {
        this.playerEvents = events;
        events.showSecondsLeft(match.getRoundScore());
        opponentEvents.startListening();
        startTurn();
    }

    private void startTurn() {
        SpeedGuessStep step = match.getCurrentStep();
        // Step time is in seconds and the timer takes milliseconds, so a max time of 30 gives
        // 30000.
        int miliseconds = step.getMaxTime() * 1000;
        countDownTimer.start(miliseconds);
        // Clearing and then re-adding leaves this presenter as the stream's listener for the new
        // step and drops anything else that was registered.
        opponentEvents.clearListeners();
        opponentEvents.addListener(this);
        playerEvents.showStep(step);
    }

    @Override
    public void onResume() {
        // The timer is paused before it is read, so the seconds stored on the match and the
        // seconds shown as answer time are the same frozen value.
        countDownTimer.pause();
        opponentEvents.stopListening();
        int secondsLeft = countDownTimer.getSecondsLeft();
        match.selectStep(secondsLeft);
        playerEvents.showAnswerTime(secondsLeft);
    }

    @Override
    public void onTick(long milisecondsLeft) {
        // Elapsed seconds are written to the match before the view gets the tick, so the match is
        // already current when the display updates.
        match.setRoundOption(countDownTimer.getElapsedSeconds());
        playerEvents.showTick(milisecondsLeft);
    }

    @Override
    public void onFinished() {
        playerEvents.onTimeUp();
        opponentEvents.stopListening();
        match.hitCurrent();
    }

    @Override
    public void onForeground() {
        advanceTurn();
    }

    @Override
    public void onBackground() {
        advanceTurn();
    }

    @Override
    public void onPause() {
        // Halts the timer and the opponent stream without advancing or touching the match, unlike
        // onForeground and onBackground.
        countDownTimer.pause();
        opponentEvents.stopListening();
    }

    private void advanceTurn() {
        // The last round ends the match view and drops opponentListener; any other round is marked
        // missed, the opponent's replay stopped at the answer or timeout goes on, and the next step
        // starts with a fresh timer.
        if (match.isLastRound()) {
            opponentEvents.pauseUpdates();
            opponentEvents.resumeUpdates();
            opponentEvents.removeListener(this.opponentListener);
            playerEvents.showMatch(this.match);
        } else {
            this.match.missCurrent();
            opponentEvents.resumeUpdates();
            this.startTurn();
        }
    }

    @Override
    public void onOpponentEvent(int currentScore) {
        this.match.selectRound(currentScore);
        playerEvents.showOpponentScore(currentScore);
    }

    @Override
    public void onOpponentAction(int step, int option) {
        this.match.setStepOption(step, option);
        playerEvents.showScoreChange(step, option);
    }
}
