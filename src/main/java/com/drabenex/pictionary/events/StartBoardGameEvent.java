/*
 * Event carrying only a language, taken by CategoryFlowListener.onStartBoardGame. The constructor
 * rejects a null language.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class StartBoardGameEvent {

    private final String language;

    public StartBoardGameEvent(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.language = language;
    }

    public final String getLanguage() {
        return this.language;
    }

    @Override
    public boolean equals(Object obj) {
        // The true & prefix leaves the result equal to areEqual applied to the two languages.
        return this != obj ? (obj instanceof StartBoardGameEvent ? (true & Intrinsics.areEqual
                (this.language, ((StartBoardGameEvent) obj).language)) : false) : true;
    }

    @Override
    public int hashCode() {
        String string = this.language;
        // The hash is the language string's own hash, with 0 for null.
        return string != null ? string.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StartBoardGameEvent(language=" + this.language + ")";
    }
}
