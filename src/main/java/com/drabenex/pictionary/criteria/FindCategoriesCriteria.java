/*
 * Value object of a user id, a language and a game mode, used to request the category catalog
 * through CriteriaRepository.findCategories. Equality compares the id by value and both strings
 * through Kotlin's null-safe areEqual.
 */
package com.drabenex.pictionary.criteria;

import kotlin.jvm.internal.Intrinsics;

public final class FindCategoriesCriteria {

    private final long userId;

    private final String language;

    private final String gameMode;

    /**
     * Both strings go through Intrinsics.b, language first, before any field is assigned.
     */
    public FindCategoriesCriteria(long userId, String language, String gameMode) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        this.userId = userId;
        this.language = language;
        this.gameMode = gameMode;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getGameMode() {
        return this.gameMode;
    }

    @Override
    public boolean equals(Object obj) {
        // areEqual treats two nulls as equal and otherwise delegates to String.equals, so the
        // match is case-sensitive.
        return this != obj ? (obj instanceof FindCategoriesCriteria ? this.userId == ((FindCategoriesCriteria) obj).userId
                && Intrinsics.areEqual(this.language, ((FindCategoriesCriteria) obj).language)
                && Intrinsics.areEqual(this.gameMode, ((FindCategoriesCriteria) obj).gameMode) : false) : true;
    }

    @Override
    public int hashCode() {
        long l = this.userId;
        int userIdHash = (int)(l ^ l >>> 32);
        String string = this.language;
        int gameModeHash = 0;
        int languageHash = string != null ? string.hashCode() : 0;
        string = this.gameMode;
        if (string != null) {
            gameModeHash = string.hashCode();
        }
        // With userId 1 the id part becomes 1*31*31 = 961. The language hash times 31 and then the
        // gameMode hash are added to it.
        return (userIdHash * 31 + languageHash) * 31 + gameModeHash;
    }

    @Override
    public String toString() {
        return "FindCategoriesCriteria(userId=" + this.userId + ", language=" + this.language + ", gameMode="
                + this.gameMode + ")";
    }
}
