/*
 * Immutable value for a share event built from a language, word, category, sketch id and opponent
 * id, each required non-null, plus an event name fixed at construction. equals, hashCode and
 * toString all use the five supplied fields. Two events built from equal strings are therefore
 * interchangeable in sets and maps.
 */
package com.drabenex.pictionary.data.share;

import kotlin.jvm.internal.Intrinsics;

public final class ShareEvent {

    /**
     * Set to "guess_right" for every instance, so leaving it out of equals, hashCode and toString
     * changes no result.
     */
    private final String eventName;

    private final String language;

    private final String word;

    private final String category;

    private final String sketchId;

    private final String opponentId;

    /**
     * Each argument is rejected when null before any field is assigned.
     */
    public ShareEvent(String language,
                      String word,
                      String category,
                      String sketchId,
                      String opponentId) {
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
        this.eventName = "guess_right";
    }

    public final String getLanguage() {
        return language;
    }

    public final String getWord() {
        return word;
    }

    public final String getCategory() {
        return category;
    }

    public final String getSketchId() {
        return sketchId;
    }

    public final String getOpponentId() {
        return opponentId;
    }

    public final String getEventName() {
        return eventName;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a ShareEvent
        // whose five fields match by String equality; any other type, or null, gives false.
        if (this != other) {
            if (other instanceof ShareEvent) {
                ShareEvent event = (ShareEvent) other;
                if ((Intrinsics.areEqual(language, event.language))
                    && (Intrinsics.areEqual(word, event.word))
                    && (Intrinsics.areEqual(category, event.category))
                    && (Intrinsics.areEqual(sketchId, event.sketchId))
                    && (Intrinsics.areEqual(opponentId, event.opponentId))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the five field hashes in declaration order as
     * ((((language*31+word)*31+category)*31+sketchId)*31+opponentId). A null field counts as 0,
     * and int arithmetic wraps on overflow. With all five fields "a" (hash 97): 97*31+97=3104,
     * 3104*31+97=96321, 96321*31+97=2986048, 2986048*31+97=92567585.
     */
    public int hashCode() {
        int firstHash;
        String languageValue = language;
        int secondHash;
        if (languageValue != null) {
            firstHash = languageValue.hashCode();
        } else {
            firstHash = 0;
        }
        int result = 31 * firstHash;
        String wordValue = word;
        if (wordValue != null) {
            secondHash = wordValue.hashCode();
        } else {
            secondHash = 0;
        }
        int partial = (result + secondHash) * 31;
        String categoryValue = category;
        if (categoryValue != null) {
            firstHash = categoryValue.hashCode();
        } else {
            firstHash = 0;
        }
        result = (partial + firstHash) * 31;
        String sketchIdValue = sketchId;
        if (sketchIdValue != null) {
            secondHash = sketchIdValue.hashCode();
        } else {
            secondHash = 0;
        }
        partial = (result + secondHash) * 31;
        String opponentIdValue = opponentId;
        if (opponentIdValue != null) {
            result = opponentIdValue.hashCode();
        } else {
            result = 0;
        }
        return partial + result;
    }

    public String toString() {
        return "ShareEvent(language=" + language + ", word=" + word + ", category=" + category + ", sketchId=" + sketchId + ", opponentId=" + opponentId + ")";
    }

}
