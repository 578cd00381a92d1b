/*
 * Value object carrying the user, match, category and game mode for CriteriaRepository.findCard.
 * It has the same fields and the same equality and hashing as ChangeCardCriteria. Because each
 * equals checks its own type with instanceof, an instance never equals a ChangeCardCriteria that
 * holds identical values.
 */
package com.drabenex.pictionary.criteria;

import kotlin.jvm.internal.Intrinsics;

public final class FindCardCriteria {

    private final long userId;

    private final long matchId;

    private final long categoryId;

    private final String gameMode;

    /**
     * gameMode goes through Intrinsics.b before any field is set. The three ids are stored as given.
     */
    public FindCardCriteria(long userId, long matchId, long categoryId, String gameMode) {
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        this.userId = userId;
        this.matchId = matchId;
        this.categoryId = categoryId;
        this.gameMode = gameMode;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final long getMatchId() {
        return this.matchId;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final String getGameMode() {
        return this.gameMode;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. A null or another type fails the instanceof
        // test and returns false.
        return this != obj ? (obj instanceof FindCardCriteria ? this.userId == ((FindCardCriteria) obj).userId
                && this.matchId == ((FindCardCriteria) obj).matchId
                && this.categoryId == ((FindCardCriteria) obj).categoryId
                && Intrinsics.areEqual(this.gameMode, ((FindCardCriteria) obj).gameMode) : false) : true;
    }

    @Override
    public int hashCode() {
        long l = this.userId;
        int userIdHash = (int)(l ^ l >>> 32);
        l = this.matchId;
        int matchIdHash = (int)(l ^ l >>> 32);
        l = this.categoryId;
        // Each of the three ids is folded from 64 to 32 bits by XOR of its halves.
        int categoryIdHash = (int)(l ^ l >>> 32);
        String string = this.gameMode;
        int gameModeHash = 0;
        if (string != null) {
            gameModeHash = string.hashCode();
        }
        // When all ids are 0 the id part is 0, so the result equals the gameMode hash. Each
        // earlier field is multiplied by 31 once more per later field.
        return ((userIdHash * 31 + matchIdHash) * 31 + categoryIdHash) * 31 + gameModeHash;
    }

    @Override
    public String toString() {
        return "FindCardCriteria(userId=" + this.userId + ", matchId=" + this.matchId + ", categoryId="
                + this.categoryId + ", gameMode=" + this.gameMode + ")";
    }
}
