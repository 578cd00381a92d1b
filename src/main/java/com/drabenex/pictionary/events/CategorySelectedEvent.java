/*
 * Taken by CategoryScreenListener.onCategorySelected. The constructor rejects a null category or
 * language before assigning, so a built event always holds two non-null strings.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for picking a category in a language. Equality needs both strings to match through Intrinsics.a.
 */
public final class CategorySelectedEvent {

    private final String category;

    private final String language;

    public CategorySelectedEvent(String category, String language) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(language, "language");
        this.category = category;
        this.language = language;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLanguage() {
        return this.language;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or an instance of any other class yields false.
        return this != obj ? (obj instanceof CategorySelectedEvent
                ? Intrinsics.areEqual(this.category, ((CategorySelectedEvent) obj).category)
                && Intrinsics.areEqual(this.language, ((CategorySelectedEvent) obj).language) : false) : true;
    }

    @Override
    public int hashCode() {
        String string = this.category;
        int languageHash = 0;
        int categoryHash = string != null ? string.hashCode() : 0;
        string = this.language;
        if (string != null) {
            languageHash = string.hashCode();
        }
        // For example, category hash 2 and language hash 3 give 2*31+3 = 65. Swapping category and
        // language changes the result, since only the category hash is multiplied.
        return categoryHash * 31 + languageHash;
    }

    @Override
    public String toString() {
        return "CategorySelectedEvent(category=" + this.category + ", language=" + this.language + ")";
    }
}
