package com.drabenex.pictionary.freeguessing;

import android.graphics.Bitmap;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.view.listener.ResultListener;

import java.util.List;

/**
 * Free guessing screen (FreeGuessingFragment) and its FreeGuessingPresenter, under the names the
 * presenter uses.
 */
public interface FreeGuessingContract {

    interface FreeGuessingView {

        void showTurn(FreeGuessingSketch sketch);

        void showPlayerInfo(PlayerPopulable player, Language language, String roomText, String extraRoomText);

        void drawSketch(DrawingDto drawing, ResultListener callback);

        void appendDrawing(DrawingDto drawing, ResultListener callback);

        void skipDrawingAnimation();

        void disableDrawingTouch();

        void setBrushImage(ToolDescriptor tool);

        void showSpeedGuessInput(String authHash, String languageCode, List<String> words);

        void showPartialWord(String partialWord);

        void enableInput();

        void disableInput();

        void hideEditText();

        void showHintPrice(CapitalDto price);

        void showLetterHint(HintProvider.LetterHint letterHint);

        void enableHint();

        void disableHint();

        void hideHintViews();

        void onCorrectGuess();

        void onWrongGuess();

        void hideResultText();

        void updateLikeShare(boolean shareEnabled, boolean likeEnabled);

        void hideLikeShare();

        void startTimer();

        void showLivesToolbar();

        void setTimerMax(int max);

        void setTimerProgress(int remainingTime);

        void setCounterText(String text);

        void setRenderDeadline(int secondsLeft);

        void showCountDown(String countDown);

        void showCoinsShop();

        void showGemsShop();

        /** Loads the interstitial once the sketch is in. */
        void loadInterstitialAd();

        void showInterstitialAd();

        void prepareQuitDialog();

        void showQuitDialog();

        void showProgress();

        void hideProgress();

        void showUnknownError();
    }

    interface Presenter {

        void start();

        void onResume();

        void onPause();

        void releaseSubscriptions();

        void stopTimer();

        /** Back: true when the screen keeps it. */
        boolean shouldBlockExit();

        void onHintRequested();

        /** The typed guess changed. */
        void onGuessChanged(String message);

        void submitGuess(String guess);

        /** The replay ended. */
        void hideHints();

        /** Lives changed. */
        void onLivesChanged(int lives);

        /** Out of lives: skip. */
        void onOutOfLives();

        /** Quit confirmed: skip. */
        void onSkip();

        /** Like. */
        void likeSketch();

        /** Share. */
        void shareSketch(Bitmap bitmap);

        /** Permission answer. */
        void onRequestPermissionsResult(int[] grantResults, int requestCode);

        /** Continue after like/share: sends the guess. */
        void onNewSketchRequested();

        void onNextRoundRequested();

        void logSendWordError();
    }
}
