/*
 * Event describing a chosen card: its word, language, a free flag, the match id, game mode and
 * category, taken by CategoryScreenListener.onSelectedCard. The four strings are null-checked in
 * the constructor, in the order word, language, gameMode, category. equals and hashCode cover all
 * six fields.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCardEvent {

    private final String word;

    private final String language;

    private final boolean free;

    private final long matchId;

    private final String gameMode;

    private final String category;

    /**
     * The four strings go through Intrinsics.b before assignment. free and matchId accept any value.
     */
    public SelectedCardEvent(String word, String language, boolean free, long matchId, String gameMode, String category) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        Intrinsics.checkParameterIsNotNull(category, "category");
        this.word = word;
        this.language = language;
        this.free = free;
        this.matchId = matchId;
        this.gameMode = gameMode;
        this.category = category;
    }

    public final String getWord() {
        return this.word;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final boolean isFree() {
        return this.free;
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

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in declaration order: strings through areEqual, and free and matchId
        // by value. The first mismatch ends the check.
        return this != obj ? (obj instanceof SelectedCardEvent
                ? Intrinsics.areEqual(this.word, ((SelectedCardEvent) obj).word)
                && Intrinsics.areEqual(this.language, ((SelectedCardEvent) obj).language)
                && this.free == ((SelectedCardEvent) obj).free
                && this.matchId == ((SelectedCardEvent) obj).matchId
                && Intrinsics.areEqual(this.gameMode, ((SelectedCardEvent) obj).gameMode)
                && Intrinsics.areEqual(this.category, ((SelectedCardEvent) obj).category) : false) : true;
    }

    @Override
    public int hashCode() {
        String string = this.word;
        int n = 0;
        int n2 = string != null ? string.hashCode() : 0;
        string = this.language;
        int n3 = string != null ? string.hashCode() : 0;
        // n4 holds (word hash * 31 + language hash) * 31, ready for the free flag to be added.
        int n4 = (n2 * 31 + n3) * 31;
        boolean free = this.free;
        // free contributes 1 when true and 0 when false.
        int n5 = free ? 1 : 0;
        // n3 is reused for the running hash through free, multiplied by 31 again.
        n3 = (n4 + n5) * 31;
        long l = this.matchId;
        // n4 is reused for the matchId hash, folded as in Long.hashCode.
        n4 = (int)(l ^ l >>> 32);
        string = this.gameMode;
        n2 = string != null ? string.hashCode() : 0;
        string = this.category;
        if (string != null) {
            n = string.hashCode();
        }
        // The result is ((((w*31+l)*31+f)*31+m)*31+g)*31+c for the field hashes in order. For
        // example, with every string hash 0, free true and matchId 2, it gives 33*31*31 = 31713.
        return ((n3 + n4) * 31 + n2) * 31 + n;
    }

    @Override
    public String toString() {
        return "SelectedCardEvent(word=" + this.word + ", language=" + this.language + ", free=" + this.free
                + ", matchId=" + this.matchId + ", gameMode=" + this.gameMode + ", category=" + this.category + ")";
    }
}
