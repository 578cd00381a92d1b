/*
 * Sound cues for the category card screens, one method per effect.
 */
package com.drabenex.pictionary.ui.category.sound;

public interface CardSounds {
    void playCardFlip();

    void playCardTurn();

    void playReward();

    void playDeal();

    void playCardFlipTwo();
}
