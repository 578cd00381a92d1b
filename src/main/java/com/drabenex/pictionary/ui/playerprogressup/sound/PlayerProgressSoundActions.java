/*
 * Declares three sound triggers, win, level-up and roulette, that take no arguments and return
 * nothing.
 */
package com.drabenex.pictionary.ui.playerprogressup.sound;

public interface PlayerProgressSoundActions {

    void playWinSound();

    void playLevelUpSound();

    void playRouletteSound();
}
