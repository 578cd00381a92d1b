/*
 * Event holding a category and a language, taken by CategoryScreenListener.onCategoryLockSelected.
 * Both strings are null-checked at construction and drive equals, hashCode and toString.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryLockSelectedEvent {

    private final String category;

    private final String language;

    public CategoryLockSelectedEvent(String category, String language) {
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
        // Equality is by content, so two separately built events with the same category and
        // language compare equal.
        return this != obj ? (obj instanceof CategoryLockSelectedEvent
                ? Intrinsics.areEqual(this.category, ((CategoryLockSelectedEvent) obj).category)
                && Intrinsics.areEqual(this.language, ((CategoryLockSelectedEvent) obj).language) : false) : true;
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
        // The category hash is multiplied by 31 and the language hash is added. For example,
        // category hash 2 and language hash 3 give 65.
        return categoryHash * 31 + languageHash;
    }

    @Override
    public String toString() {
        // Prints both fields in declaration order, unquoted.
        return "CategoryLockSelectedEvent(category=" + this.category + ", language=" + this.language + ")";
    }
}
