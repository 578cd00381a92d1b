/*
 * Defines the two sides of the speed-guess screen. View2 lists the display operations the
 * presenter drives: progress segments, time bar, drawing canvas, input tiles, power-ups, feedback
 * and loading. Presenter lists the lifecycle and user events the view forwards to it. In
 * SpeedGuessActivity, onCorrectAnswer, onTimeOut and onSheetFolded are called only after the
 * matching view animation has finished.
 */
package com.drabenex.pictionary.ui.speedguess;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.ui.speedguess.powerup.PowerUpPanelState;

import java.util.List;

public interface SpeedGuessContract {

    interface View2 {

        /**
         * Starts loading an interstitial ad.
         */
        void loadInterstitial();

        void setSegmentCount(int segmentCount);

        void setMyAvatar(BasicUser user);

        /**
         * In the activity, forcedLimit becomes the drawing view's render deadline before the
         * drawing is shown.
         */
        void showDrawing(DrawingDto drawing, int forcedLimit);

        void showPowerUps(PowerUpPanelState powerUp);

        void showError(Exception e);

        void setSubtitle(String subtitle);

        /**
         * The answer, the category and its letters are passed to the input view, which reports
         * guesses back through submitAnswer.
         */
        void setupInput(String answer, String category, List<String> categoryLetters);

        void setupToolbar();

        void setTimeBarMax(int max);

        void setOpponentAvatar(BasicUser user);

        void updatePowerUps(PowerUpPanelState powerUp);

        void setTitle(String title);

        void startCanvas();

        void setTimeBarProgress(int progress);

        void showCountDown(String countDownLabel);

        void foldSheet();

        void markMySegmentGuessed(int segment);

        void showTimeOut(String word);

        void hidePowerUps();

        void setMyProgressValue(int progress);

        void showToast(String message);

        void showLoading();

        void markMySegmentMissed(int segment);

        void hideLoading();

        void markOpponentSegmentMissed(int segment);

        void enableDrawing();

        void markOpponentSegmentGuessed(int segment);

        void disableDrawing();

        void setOpponentProgressValue(int progress);

        void showWrongAnswer();

        void highlightOpponentSegment(int segment);

        void showCorrectAnswer();

        void highlightMySegment(int segment);

        void showClickInterceptor();

        void hideClickInterceptor();

        void removeSpareTile();

        void hideFastForward();

        void hideBomb();
    }

    interface Presenter {
        /**
         * The activity calls start once in onCreate; resume and pause follow onStart and onStop.
         */
        void start();
        void submitAnswer(String answer);
        void resume();
        void pause();
        /**
         * Reached from both the back key and the toolbar's navigation button.
         */
        void quit();
        /**
         * The activity calls this when the "good job" feedback animation ends.
         */
        void onCorrectAnswer();
        void onTimeOut();
        /**
         * The activity calls this 300 ms after the canvas finishes clearing once the sheet has
         * folded.
         */
        void onSheetFolded();
        void useFastForward();
        void useBomb();
        /**
         * Triggered by the input view's guess listener.
         */
        void onInputCancelled();
    }
}
