package com.drabenex.pictionary.domain.configuration;

import com.drabenex.gamescommon.language.Language;

/**
 * Which game modes the server offers for a language (the dashboard's game mode configuration).
 */
public interface GameModeAvailability {

    boolean isTurnBasedAvailable(Language language);

    boolean isSpeedGuessAvailable(Language language);
}
