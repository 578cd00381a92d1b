package com.drabenex.pictionary.fragment.guessing;

import android.graphics.Bitmap;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;
import com.drabenex.pictionary.view.listener.ResultListener;

import java.util.List;

/**
 * Turn-based guessing screen (TurnBasedGuessingFragment) and its GuessingPresenter. The names are
 * the ones GuessingPresenter uses; the comments say which screen action or view change each one is.
 */
public interface GuessingContract {

    interface GuessingView {

        /** Sets up the input, the reactions and the replay canvas. */
        void prepareView();

        /** Creates the quit dialog. */
        void createQuitDialog();

        void showHeader(PlayerPopulable opponent, Language language, String prefix, String category);

        /** Hints can't be bought: hides the hint button. */
        void hideHintButton();

        void showHintPrice(CapitalDto price);

        /** The letter-tile keyboard. */
        void showCharacters(String language, String word, List<String> characters);

        /** Loads the interstitial. */
        void loadInterstitial();

        /** Replays the sketch. */
        void showSketch(DrawingDto sketch, ResultListener listener);

        /** Draws the sketch at once. */
        void showSketchImage(DrawingDto sketch, ResultListener listener);

        /** Shows the tool the sketch was drawn with. */
        void showSketchTool(ToolDescriptor tool);

        /** Enables sending a guess. */
        void enableInput();

        void showPreviousRoundInfo(GameMatchGuessDto match, PreGuessDialogFragment.Listener listener);

        /** Timer bar and counter. */
        void showTimerView();

        /** Render deadline of the replay. */
        void setRenderDeadline(int value);

        /** Timer bar maximum, in milliseconds. */
        void showTimerDuration(int millis);

        /** Timer bar progress, in milliseconds. */
        void showTimeLeft(int millis);

        /** Counter text. */
        void showTimeLabel(String label);

        void showCountdownTick(String seconds);

        /** Lives instead of the timer. */
        void showWaitingView();

        /** The typed guess. */
        void showWord(String word);

        /** Disables the hint button. */
        void disableHintButton();

        /** Enables the hint button. */
        void enableHintButton();

        void showLetterHint(HintProvider.LetterHint hint);

        void showNotEnoughCoins();

        void showNotEnoughGems();

        void showWrongAnswer();

        /** Right answer: shows it, then asks the presenter for the result. */
        void showRightAnswer();

        /** Disables sending. */
        void disableInput();

        /** Finishes the replay at once. */
        void finishReplay();

        /** Like and share buttons. */
        void showRewardState(boolean shareEnabled, boolean likeEnabled);

        /** Hides the result text. */
        void hideResultText();

        /** Hides the guess input. */
        void hideGuessInput();

        /** Hides the action buttons. */
        void hideActionButtons();

        /** The sketch was liked. */
        void disableLikeButton();

        void showLoadingDialog();

        void hideProgress();

        void showError(String message);

        void showGenericError();

        /** The quit dialog. */
        void leaveGame();

        /** The interstitial. */
        void showInterstitial();

        /** The round result, with the next pick to continue with. */
        void showResult(boolean won, String word, long sketchId, long opponentId, RoundReward reward, GameMatchPickDto pick);

        /** Pass-and-play result. */
        void showRoundResult(RoundReward reward);

        /** The answer, when the round is given up. */
        void showLostResult(String word);
    }

    /** The V2 result dialog (GuessingResultDialogFragmentV2) as its GuessingResultPresenter drives it. */
    interface GuessingResultView {

        void showWonState();

        void showLostState();

        void showWonReward(RoundReward rewards);

        void showLostReward(RoundReward rewards);

        void showChest(ChestTier chestTier);

        void showNoChest();

        void hideBigCoins();

        void hideSubtitleForBothRewards();

        void hideSubtitleForNoRewards();

        void hideSubtitleForChestOnly();

        void showCoinsPrizeSubtitle();

        void showWordWasSubtitle();

        void showPrizes(List<? extends Reward> prizesList);

        void showContinueText();

        void animateContinueButton();

        void openReport();

        void hideReportView();

        void dismissDialog();
    }

    interface Presenter {

        /** The view is ready. */
        void onStart();

        void onResume();

        void onPause();

        /** Screen stopped. */
        void onPauseListening();

        void onDestroyView();

        boolean onBackPressed();

        void onHintRequested();

        void onGuess(String word);

        void onWordChanged(String text);

        /** The replay ended. */
        void onTimeUp();

        /** The right answer was shown. */
        void onViewReady();

        /** Quit confirmed. */
        void onRetryGuess();

        /** The pass-and-play result was dismissed. */
        void onCancel();

        void onPickReady(GameMatchPickDto pick);

        /** Out of lives. */
        void onRewardsProgressionReset();

        /** Lives changed. */
        void onDrawingChanged(int lives);

        /** Like. */
        void onTranslationsLoaded();

        /** Share. */
        void onSketchCaptured(Bitmap sketch);

        /** Continue after like/share. */
        void onRewardsClaimed();

        void onRequestPermissionsResult(int[] grantResults, int requestCode);
    }
}
