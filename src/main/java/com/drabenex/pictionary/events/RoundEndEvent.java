/*
 * Event reporting the end of a round with points, currency, the previous word, language code,
 * match id, game mode and category, taken by CategoryScreenListener.onRoundEnd. It defines no
 * equals, hashCode or toString. It therefore uses Object's identity-based versions, and two events
 * with the same values are not equal.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class RoundEndEvent {

    private final int points;

    private final String currency;

    private final String previousWord;

    private final String languageCode;

    private final long matchId;

    private final String gameMode;

    private final String category;

    /**
     * All five strings go through Intrinsics.b before any field is set. points and matchId take any
     * value.
     */
    public RoundEndEvent(int points, String currency, String previousWord, String languageCode, long matchId, String gameMode, String category) {
        // The checks run in parameter order, so when several strings are null the failure names
        // currency first.
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(previousWord, "previousWord");
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        Intrinsics.checkParameterIsNotNull(category, "category");
        this.points = points;
        this.currency = currency;
        this.previousWord = previousWord;
        this.languageCode = languageCode;
        this.matchId = matchId;
        this.gameMode = gameMode;
        this.category = category;
    }

    public final int getPoints() {
        return this.points;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getPreviousWord() {
        return this.previousWord;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final long getMatchId() {
        return this.matchId;
    }

    public final String getGameMode() {
        return this.gameMode;
    }

    public final String getCategory() {
        return this.category;
    }
}
