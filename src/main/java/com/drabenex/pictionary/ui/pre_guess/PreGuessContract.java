/*
 * Pairs the pre-guess presenter with its view. Lifecycle and click callbacks drive the presenter,
 * and it answers through the view's display methods; back-press handling comes from
 * BackPressHandler.
 */
package com.drabenex.pictionary.ui.pre_guess;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;

public interface PreGuessContract {

    interface Presenter {
        void start();

        void onContinueClicked();

        void resume();

        void stop();
    }

    interface View2 extends BackPressHandler {
        /**
         * The presenter passes in the previous word with a space between every two characters.
         */
        void showCorrectGuess(String withSpaces);

        void closeGuess();

        void showNotGuessed(String withSpaces);

        void hideLoading();

        void drawSketch(DrawingDto drawing);
    }
}
