package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.data.reward.RoundRewardDto;

import java.util.List;

/**
 * Screen operations for the guess turn. The presenter drives them and the view only renders.
 */
public interface GuessView {

    void showGuessScreen();
    void showLoading();

    void showTimer(int remainingTime);
    void showScores(int guesserScore, int drawerScore);
    void showRoundRewards(int countDownSeconds, List<RoundRewardDto> roundRewards, int guesserRewards);
    void showAnswer(String answer, int totalScore);
    void showError();
    void showMessage(String title, String body);
    void showRoundNumber(int roundNumber);

    void close();
}
