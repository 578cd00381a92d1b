/*
 * Value object of a user id and a category id, used as the argument of
 * CriteriaRepository.findCardBoard. equals, hashCode and toString depend on both ids.
 */
package com.drabenex.pictionary.criteria;

public final class FindCardBoardCriteria {

    private final long userId;

    private final long categoryId;

    public FindCardBoardCriteria(long userId, long categoryId) {
        this.userId = userId;
        this.categoryId = categoryId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    @Override
    public boolean equals(Object obj) {
        return this != obj ? (obj instanceof FindCardBoardCriteria ? this.userId == ((FindCardBoardCriteria) obj).userId
                && this.categoryId == ((FindCardBoardCriteria) obj).categoryId : false) : true;
    }

    @Override
    public int hashCode() {
        long l = this.userId;
        int userIdHash = (int)(l ^ l >>> 32);
        l = this.categoryId;
        // Each id is folded as in Long.hashCode and combined with multiplier 31. For example,
        // userId 1 and categoryId 2 hash to 1*31+2 = 33.
        return userIdHash * 31 + (int)(l ^ l >>> 32);
    }

    @Override
    public String toString() {
        return "FindCardBoardCriteria(userId=" + this.userId + ", categoryId=" + this.categoryId + ")";
    }
}
