/*
 * Event holding a category and a language, taken by CategoryScreenListener.onChangeCategoryLock.
 * Both strings are null-checked at construction and drive equals, hashCode and toString.
 */
package com.drabenex.pictionary.events;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeCategoryLockEvent {

    private final String category;

    private final String language;

    public ChangeCategoryLockEvent(String category, String language) {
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
        // Content equality: both strings must match through areEqual. A null or another type
        // yields false.
        return this != obj ? (obj instanceof ChangeCategoryLockEvent
                ? Intrinsics.areEqual(this.category, ((ChangeCategoryLockEvent) obj).category)
                && Intrinsics.areEqual(this.language, ((ChangeCategoryLockEvent) obj).language) : false) : true;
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
        // For example, category hash 4 and language hash 1 give 4*31+1 = 125.
        return categoryHash * 31 + languageHash;
    }

    @Override
    public String toString() {
        return "ChangeCategoryLockEvent(category=" + this.category + ", language=" + this.language + ")";
    }
}
