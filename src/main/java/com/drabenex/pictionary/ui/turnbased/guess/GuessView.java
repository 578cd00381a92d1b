package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.data.reward.RoundRewardDto;

import java.util.List;

/**
 * Analytics of the guess turn (GuessEventTracker). The presenter reports each step; nothing is
 * rendered.
 */
public interface GuessView {

    void setLives(int lives);

    void setTimeRemaining(int timeRemaining);

    void trackRoundStart();

    void trackRoundEnd();

    void trackPrice(String costValue, String costCurrency);

    void trackRewards(int totalProgress, List<RoundRewardDto> rewards, int progressBarIndex);

    void trackProgress(int totalProgress, int progressBarIndex);

    void trackAttempt(String guessedWord, int remainingAttempts);

    void trackPreGuess();

    void trackSkip();
}
