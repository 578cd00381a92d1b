/*
 * Value object holding a user id, match id, category id and game mode, taken by
 * CriteriaRepository.changeCard. The constructor rejects a null game mode through a Kotlin runtime
 * check. Equality, hashing and toString cover all four fields, so two instances built from the
 * same values compare equal and hash alike.
 */
package com.drabenex.pictionary.criteria;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeCardCriteria {

    private final long userId;

    private final long matchId;

    private final long categoryId;

    private final String gameMode;

    /**
     * gameMode goes through Intrinsics.b before any field is assigned.
     */
    public ChangeCardCriteria(long userId, long matchId, long categoryId, String gameMode) {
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
        // The same reference is equal at once. Otherwise all four fields must match, with gameMode
        // compared through Intrinsics.a.
        return this != obj ? (obj instanceof ChangeCardCriteria ? this.userId == ((ChangeCardCriteria) obj).userId
                && this.matchId == ((ChangeCardCriteria) obj).matchId
                && this.categoryId == ((ChangeCardCriteria) obj).categoryId
                && Intrinsics.areEqual(this.gameMode, ((ChangeCardCriteria) obj).gameMode) : false) : true;
    }

    @Override
    public int hashCode() {
        long l = this.userId;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same result as
        // Long.hashCode. For 4294967296 (2^32) the halves are 1 and 0, giving 1.
        int userIdHash = (int)(l ^ l >>> 32);
        l = this.matchId;
        int matchIdHash = (int)(l ^ l >>> 32);
        l = this.categoryId;
        int categoryIdHash = (int)(l ^ l >>> 32);
        String string = this.gameMode;
        int gameModeHash = 0;
        if (string != null) {
            gameModeHash = string.hashCode();
        }
        // Combines the fields in declaration order with multiplier 31. For example, userId 1,
        // matchId 2 and categoryId 3 give ((1*31+2)*31+3)*31 = 31806 before the gameMode hash is
        // added. int overflow wraps silently, which a hash allows.
        return ((userIdHash * 31 + matchIdHash) * 31 + categoryIdHash) * 31 + gameModeHash;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so the game mode appears unquoted, exactly as
        // stored.
        return "ChangeCardCriteria(userId=" + this.userId + ", matchId=" + this.matchId + ", categoryId="
                + this.categoryId + ", gameMode=" + this.gameMode + ")";
    }
}
