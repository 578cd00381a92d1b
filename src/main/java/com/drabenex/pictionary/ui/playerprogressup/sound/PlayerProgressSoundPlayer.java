/*
 * Plays the progress sounds through a SoundManager. Each public method picks a raw resource id
 * from SoundEffects and hands it to playSound, which forwards it to the manager. The manager is
 * fetched once in the constructor from SoundManager_.getInstance_ and kept for the object's
 * lifetime.
 */
package com.drabenex.pictionary.ui.playerprogressup.sound;

import android.content.Context;

import com.drabenex.gamescommon.sound.SoundManager;
import com.drabenex.gamescommon.sound.SoundManager_;
import com.drabenex.pictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerProgressSoundPlayer implements PlayerProgressSoundActions {

    private final SoundManager soundManager;

    public PlayerProgressSoundPlayer(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SoundManager_ _soundManager = SoundManager_.getInstance_(context);
        // A null result from getInstance_ throws here, so it fails at construction rather than
        // later on the first play call.
        Intrinsics.checkExpressionValueIsNotNull(_soundManager, "SoundManager_.getInstance_(context)");
        this.soundManager = _soundManager;
    }

    @Override
    public void playWinSound() {
        playSound(SoundEffects.WIN_SOUND_ID);
    }

    @Override
    public void playLevelUpSound() {
        playSound(SoundEffects.LEVEL_UP_SOUND_ID);

    }

    @Override
    public void playRouletteSound() {
        playSound(SoundEffects.ROULETTE_SOUND_ID);
    }


    /**
     * All three public methods go through this one method, so a change to how sounds are played
     * needs to be made only here.
     */
    private void playSound(int soundId) {
        this.soundManager.play(soundId);
    }

    /**
     * Holds the raw resource ids as constants. The private constructor leaves INSTANCE as the only
     * instance.
     */
    public static final class SoundEffects {

        public static final int WIN_SOUND_ID = R.raw.sfx_partida_gana;
        public static final int LEVEL_UP_SOUND_ID = R.raw.sfx_levelup_reward_v2;
        public static final int ROULETTE_SOUND_ID = R.raw.sfx_ruleta_comodin;
        public static final SoundEffects INSTANCE = new SoundEffects();

        private SoundEffects() {
        }

    }
}
