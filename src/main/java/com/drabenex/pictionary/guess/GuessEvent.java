/*
 * Immutable record of one correct guess: language, word, category, sketch id and opponent id, all
 * required non-null, plus an action string fixed to "guess_right". GuessEventUseCase reads the
 * sketch id from it and hands the whole event to LikeMetricTracker. equals, hashCode and toString
 * cover the five constructor fields but leave out action, which is the same for every instance.
 */
package com.drabenex.pictionary.guess;

import kotlin.jvm.internal.Intrinsics;

public final class GuessEvent {
    /**
     * Not a constructor parameter; every instance gets "guess_right", so it never tells two events
     * apart.
     */
    private final String action;
    private final String category;
    private final String language;
    private final String opponentId;
    private final String sketchId;
    private final String word;

    public final String getLanguage() {
        return this.language;
    }

    public final String getWord() {
        return this.word;
    }

    public final String getCategory() {
        return this.category;
    }

    /**
     * Held as text; GuessEventUseCase parses it into a long and returns a failed Completable when
     * it isn't numeric.
     */
    public final String getSketchId() {
        return this.sketchId;
    }

    public final String getOpponentId() {
        return this.opponentId;
    }

    public final String getAction() {
        return this.action;
    }

    public GuessEvent(String language, String word, String category, String sketchId, String opponentId) {
        // Each check throws before any field is set, so a half-built event never escapes the
        // constructor.
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(word, "word");
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(sketchId, "sketchId");
        Intrinsics.checkParameterIsNotNull(opponentId, "opponentId");
        this.language = language;
        this.word = word;
        this.category = category;
        this.sketchId = sketchId;
        this.opponentId = opponentId;
        this.action = "guess_right";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GuessEvent) {
                GuessEvent guessEvent = (GuessEvent) obj;
                if (!Intrinsics.areEqual(this.language, guessEvent.language) || !Intrinsics.areEqual(this.word, guessEvent.word) || !Intrinsics.areEqual(this.category, guessEvent.category) || !Intrinsics.areEqual(this.sketchId, guessEvent.sketchId) || !Intrinsics.areEqual(this.opponentId, guessEvent.opponentId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int opponentIdHash = 0;
        String language = this.language;
        // Standard 31-multiplier fold over the five fields in constructor order; the null branches
        // are never taken for instances built by this constructor, which rejects nulls.
        int hashCode = (language != null ? language.hashCode() : 0) * 31;
        String value = this.word;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.category;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.sketchId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.opponentId;
        if (value != null) {
            opponentIdHash = value.hashCode();
        }
        return hashCode + opponentIdHash;
    }

    @Override
    public String toString() {
        return "GuessEvent(language=" + this.language + ", word=" + this.word + ", category=" + this.category + ", sketchId=" + this.sketchId + ", opponentId=" + this.opponentId + ")";
    }
}
