package com.drabenex.pictionary.ui.speedguess.tracking;

/**
 * The sound cues of a speed-guess match, one per game event. SpeedGuessResourceProvider plays
 * them; the match presenter and the tile keyboard presenter call them.
 */
public interface SpeedGuessTracker {

    void playSendMessage();

    void playReport();

    void playCorrect();

    void playWarning();

    void playIncorrect();

    void playExtraShot();

    void playBombPowerUp();

    void playCountdown();

    void playTrash();

    void playBack();
}
