/*
 * Plays a sound for each Speed Guess event by mapping every SpeedGuessTracker method to one raw
 * resource. All playback goes through a single SoundManager obtained from SoundManagerFactory in
 * the constructor, so the sounds play however that manager plays them.
 */
package com.drabenex.pictionary.ui.speedguess.sound;

import android.content.Context;

import com.drabenex.gamescommon.sound.SoundManager;
import com.drabenex.gamescommon.sound.SoundManagerFactory;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessTracker;

public class SpeedGuessResourceProvider implements SpeedGuessTracker {

    private final SoundManager soundPlayer;

    public SpeedGuessResourceProvider(Context context) {
        // The manager comes from the factory's getInstance, so this class does not build a player
        // of its own.
        this.soundPlayer = SoundManagerFactory.getInstance(context);
    }

    @Override
    public void playSendMessage() {
        playSound(R.raw.sfx_send_message);
    }

    @Override
    public void playReport() {
        playSound(R.raw.sfx_report);
    }

    @Override
    public void playCorrect() {
        playSound(R.raw.sfx_correcto);
    }

    @Override
    public void playWarning() {
        playSound(R.raw.sfx_aviso);
    }

    @Override
    public void playIncorrect() {
        playSound(R.raw.sfx_incorrect);
    }

    @Override
    public void playExtraShot() {
        playSound(R.raw.sfx_tiro_extra);
    }

    @Override
    public void playBombPowerUp() {
        playSound(R.raw.sfx_powerup_bomba);
    }

    @Override
    public void playCountdown() {
        playSound(R.raw.sfx_cuentaregresiva);
    }

    @Override
    public void playTrash() {
        playSound(R.raw.sfx_trash);
    }

    @Override
    public void playBack() {
        playSound(R.raw.sfx_back);
    }

    /**
     * Every event method funnels through here, so a change to playback behaviour is made in one
     * place.
     */
    private void playSound(int soundIdentifier) {
        soundPlayer.play(soundIdentifier);
    }

}
