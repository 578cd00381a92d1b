/*
 * Immutable key for a like: the user who reacts and the id of the item reacted to.
 * GuessEventUseCase fills reactionableId with the parsed sketch id.
 */
package com.drabenex.pictionary.guess.reaction;

public final class LikeReactionCriteria {
    private final long reactionableId;
    private final long userId;

    public final long getUserId() {
        return this.userId;
    }

    public final long getReactionableId() {
        return this.reactionableId;
    }

    /**
     * Argument order is user first, then item; both are plain longs, so swapping them still
     * compiles.
     */
    public LikeReactionCriteria(long userId, long reactionableId) {
        this.userId = userId;
        this.reactionableId = reactionableId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LikeReactionCriteria) {
                LikeReactionCriteria likeReactionCriteria = (LikeReactionCriteria) obj;
                if (this.userId != likeReactionCriteria.userId) {
                    return false;
                }
                if (this.reactionableId != likeReactionCriteria.reactionableId) {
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
        // Folds each long to an int by xoring its high and low halves, as Long.hashCode does, then
        // combines them with 31; e.g. userId 1 and reactionableId 2 give 1*31+2 = 33.
        return (((int) (this.userId ^ (this.userId >>> 32))) * 31) + ((int) (this.reactionableId ^ (this.reactionableId >>> 32)));
    }

    @Override
    public String toString() {
        return "LikeReactionCriteria(userId=" + this.userId + ", reactionableId=" + this.reactionableId + ")";
    }
}
