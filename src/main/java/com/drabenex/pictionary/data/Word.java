/*
 * Immutable, serializable value holding a word with its language and category. All three fields
 * are final and set only in the constructor, and with no equals or hashCode two instances compare
 * by identity.
 */
package com.drabenex.pictionary.data;

import java.io.Serializable;

public final class Word implements Serializable {
    private final String language;
    private final String category;
    private final String word;

    public final String getLanguage() {
        return this.language;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getWord() {
        return this.word;
    }

    public Word(String language, String category, String word) {
        super();
        this.language = language;
        this.category = category;
        this.word = word;
    }
}
