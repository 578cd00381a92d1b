/*
 * Implements CardSounds by mapping each cue to a raw sound resource id and handing it to the
 * SoundManager fetched for the given context.
 */
package com.drabenex.pictionary.ui.category.sound;

import android.content.Context;

import com.drabenex.gamescommon.sound.SoundManager;
import com.drabenex.gamescommon.sound.SoundManager_;
import com.drabenex.pictionary.R;

public final class CardSoundPlayer implements CardSounds {

    private final SoundManager soundManager;

    public CardSoundPlayer(Context context) {
        // The manager is fetched once here and reused for every play call.
        soundManager = SoundManager_.getInstance_(context);
    }

    @Override
    public void playCardFlip() {
        playSound(SoundIds.cardFlip);
    }

    @Override
    public void playCardTurn() {
        playSound(SoundIds.cardFlip);
    }

    @Override
    public void playReward() {
        playSound(SoundIds.reward);
    }

    @Override
    public void playDeal() {
        playSound(SoundIds.deal);
    }

    @Override
    public void playCardFlipTwo() {
        playSound(SoundIds.cardFlipSecond);
    }

    private void playSound(final int sound) {
        soundManager.play(sound);
    }

    /**
     * Holds the raw resource ids passed to SoundManager.play. They are read statically; the
     * private constructor leaves INSTANCE as the only object.
     */
    public static final class SoundIds {
        public static final SoundIds INSTANCE = new SoundIds();

        public static final int cardFlip = R.raw.cardflip;
        public static final int reward = R.raw.sfx_gatcha_reward;
        public static final int deal = R.raw.sfx_card_deal;
        public static final int cardFlipSecond = R.raw.sfx_gatcha_carta_flip2;

        private SoundIds() {
        }
    }
}
