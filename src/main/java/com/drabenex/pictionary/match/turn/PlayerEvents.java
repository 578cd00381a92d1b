/*
 * Player-facing display callbacks for countdown ticks and time-up, score changes, the opponent's
 * score, the current step, seconds and answer time, and the finished match.
 */
package com.drabenex.pictionary.match.turn;

import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.model.SpeedGuessStep;

public interface PlayerEvents {
    void showTick(long millisLeft);

    void onTimeUp();

    void showScoreChange(int step, int option);

    void showOpponentScore(int score);

    void showStep(SpeedGuessStep step);

    void showSecondsLeft(int seconds);

    void showAnswerTime(int seconds);

    void showMatch(SpeedGuessMatch match);
}
