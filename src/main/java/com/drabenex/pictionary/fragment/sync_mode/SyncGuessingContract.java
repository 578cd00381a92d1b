package com.drabenex.pictionary.fragment.sync_mode;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.fragment.guessing.GuessingView;
import com.drabenex.pictionary.model.drabenex.GameMode;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.mvp.Presenter;

/**
 * The guessing side of a real-time round.
 */
public interface SyncGuessingContract {

    interface SyncGuessingView extends GuessingView {

        void setWordsToGuess(String wordToGuess);

        void disableSend();

        void enableSend();

        void clearGuessText();

        void showCardDialog(String category, String word, String time, GameMode rushMode, Language language);

        void onTeammateDrawAction(String action, float x, float y, String toolName, int color, int width);

        void onOpponentDrawAction(String action, float x, float y, String toolName, int color, int width);

        void clearTeammateDrawing();

        void clearOpponentDrawing();

        void redoTeammateDrawing();

        void redoOpponentDrawing();

        void undoTeammateDrawing();

        void undoOpponentDrawing();

        void showExitDialog();

        void showTimeUpResult(String word, Long usedTime, Long totalTime);

        void showOpponentWonResult(String word, Long usedTime, Long totalTime);

        void showWonResult(String word, RoundReward rewards, Long usedTime, Long totalTime);

        void showLostResult(String word, Long usedTime, Long totalTime);

        void setGuessedWord(String guessedWord);

        void exitMatch();
    }

    abstract class SyncGuessingPresenter extends Presenter<SyncGuessingView> {

        public SyncGuessingPresenter(SyncGuessingView view) {
            super(view);
        }

        public abstract void onCardDialogDismissed();

        public abstract void onGuessTextChanged(String text);

        public abstract void onKeyboardBackPressed();

        public abstract void onStart();

        public abstract void onStop();

        public abstract void onResume();

        public abstract void onPause();

        public abstract void onGuessSubmitted(String guess);

        public abstract void onTimeOut();
    }
}
