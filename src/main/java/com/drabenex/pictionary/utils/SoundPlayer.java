/*
 * Plays game sound effects through the SoundManager2 singleton, obtained with the application
 * instance. Named helpers wrap playSound for single effects, while the splash sound goes through
 * playMusic instead. SOUND_IDS lists raw sound resources in a fixed order.
 */
package com.drabenex.pictionary.utils;

import com.drabenex.gamescommon.sound.SoundManager2;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;

public class SoundPlayer {

    /**
     * Holds 43 entries with repeats (sfx_back alone appears five times), so the array length
     * exceeds the number of distinct sounds.
     */
    public static final Integer[] SOUND_IDS = new Integer[]{
            R.raw.sfx_back,
            R.raw.sfx_button,
            R.raw.sfx_unfollow,
            R.raw.sfx_coins,
            R.raw.cell_click,
            R.raw.sfx_card_deal,
            R.raw.cardflip,
            R.raw.sfx_ruleta_comodin,
            R.raw.sfx_corona,
            R.raw.cell_click,
            R.raw.sfx_button,
            R.raw.cell_click,
            R.raw.sfx_report,
            R.raw.sfx_back,
            R.raw.sfx_back,
            R.raw.sfx_correcto,
            R.raw.sfx_follow,
            R.raw.sfx_correcto,
            R.raw.sfx_incorrect,
            R.raw.sfx_correcto,
            R.raw.sfx_powerup_skip,
            R.raw.sfx_back,
            R.raw.sfx_unfollow,
            R.raw.sfx_splash,
            R.raw.sfx_lift,
            R.raw.sfx_ruleta_giro,
            R.raw.sfx_correcto,
            R.raw.sfx_aviso,
            R.raw.sfx_cuentaregresiva,
            R.raw.sfx_report,
            R.raw.sfx_send_message,
            R.raw.sfx_incorrect,
            R.raw.sfx_powerup_bomba,
            R.raw.sfx_tiro_extra,
            R.raw.sfx_trash,
            R.raw.sfx_back,
            R.raw.sfx_gatcha_carta_flip2,
            R.raw.sfx_card_deal,
            R.raw.cardflip,
            R.raw.sfx_gatcha_reward,
            R.raw.sfx_partida_gana,
            R.raw.sfx_levelup_reward_v2,
            R.raw.sfx_ruleta_comodin

    };

    /**
     * Takes a raw resource id, such as an entry of SOUND_IDS, and needs no Context from the caller
     * because it uses the application instance.
     */
    public static void playSound(int soundId) {
        SoundManager2.getInstance(PictionaryApplication.getInstance()).play(soundId);
    }

    public static void playLiftSound() {
        playSound(R.raw.sfx_lift);
    }

    public static void playSplashSound() {
        // Routed through playMusic rather than play, unlike every other helper here.
        SoundManager2.getInstance(PictionaryApplication.getInstance()).playMusic(R.raw.sfx_splash);
    }


    public static void playCoronaSound() {
        playSound(R.raw.sfx_corona);
    }

    public static void playWheelSound() {
        playSound(R.raw.sfx_ruleta_giro);
    }

    public static void playAchievementSound() {
        playSound(R.raw.sfx_achievement_unlocked);
    }

    public static void playExtraShotSound() {
        playSound(R.raw.sfx_tiro_extra);
    }

    public static void playCountdownSound() {
        playSound(R.raw.sfx_cuentaregresiva);
    }
}
