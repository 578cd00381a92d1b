package com.drabenex.gamescommon.sound;

/**
 * Marks a context whose screens play sounds.
 */
public interface SoundActivity {
}
