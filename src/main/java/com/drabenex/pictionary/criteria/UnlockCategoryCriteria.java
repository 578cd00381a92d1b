/*
 * Value object naming a user and a CardCategoryGroup, the argument of
 * CriteriaRepository.unlockCategory. That method's Completable carries no value.
 */
package com.drabenex.pictionary.criteria;

import com.drabenex.pictionary.boardgame.CardCategoryGroup;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockCategoryCriteria {

    private final long userId;

    /**
     * Compared and hashed through CardCategoryGroup's own equals and hashCode, so two criteria
     * match only as far as that type defines equality.
     */
    private final CardCategoryGroup categoryGroupId;

    public UnlockCategoryCriteria(long userId, CardCategoryGroup categoryGroupId) {
        // categoryGroupId goes through Intrinsics.b before the fields are set. userId is taken as given.
        Intrinsics.checkParameterIsNotNull(categoryGroupId, "categoryGroupId");
        this.userId = userId;
        this.categoryGroupId = categoryGroupId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final CardCategoryGroup getCategoryGroupId() {
        return this.categoryGroupId;
    }

    @Override
    public boolean equals(Object obj) {
        // The id is compared by value first, and the group is compared only when the ids match.
        return this != obj ? (obj instanceof UnlockCategoryCriteria ? this.userId == ((UnlockCategoryCriteria) obj).userId
                && Intrinsics.areEqual(this.categoryGroupId, ((UnlockCategoryCriteria) obj).categoryGroupId) : false) : true;
    }

    @Override
    public int hashCode() {
        long l = this.userId;
        int userIdHash = (int)(l ^ l >>> 32);
        CardCategoryGroup cardCategoryGroup = this.categoryGroupId;
        int groupHash = cardCategoryGroup != null ? cardCategoryGroup.hashCode() : 0;
        // For example, userId 1 and a group whose hashCode is 5 give 1*31+5 = 36.
        return userIdHash * 31 + groupHash;
    }

    @Override
    public String toString() {
        return "UnlockCategoryCriteria(userId=" + this.userId + ", categoryGroupId=" + this.categoryGroupId + ")";
    }
}
