/*
 * Callbacks that an implementer receives over a game's lifecycle: start, end and reset; players
 * joining and scoring; rounds of a SpeedGuessMatch starting and ending; answers with a PowerUp
 * being accepted or rejected; and a MatchResult becoming ready, shown or cancelled. The interface
 * itself fixes no call order.
 */
package com.drabenex.pictionary.game.listener;

import com.drabenex.pictionary.powerups.PowerUp;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;

public interface GameEventListener
{
    void onStart();

    void onPlayerJoined(long playerId, String playerName);

    void onPlayerScored(long playerId, String playerName, int score);

    void onRoundStarted(SpeedGuessMatch match);

    void onAnswer(PowerUp powerUp, SpeedGuessMatch match);

    void onResultReady(MatchResult matchResult);

    void onEnd();

    void onResultCancelled(MatchResult matchResult);

    void onAnswerRejected(PowerUp powerUp, SpeedGuessMatch match);

    void onRoundEnded(SpeedGuessMatch match);

    void onReset();

    void onResultShown(MatchResult matchResult);
}
