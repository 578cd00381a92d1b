/*
 * An immutable category of word cards, made of a numeric id, a group from CardCategoryGroup and a
 * display name. getGroup and getDisplayName return the same fields as getGroupId and
 * getLocalizedName. Equality compares all three fields, and two null fields count as equal.
 * hashCode combines the same fields, so it agrees with equals.
 */
package com.drabenex.pictionary.boardgame;

import kotlin.jvm.internal.Intrinsics;

/**
 * ValueObject which represents the different categories for words.
 */
public final class CardCategory {

    private final long id;
    private final CardCategoryGroup groupId;
    private final String localizedName;

    public CardCategory(long id, CardCategoryGroup groupId, String localizedName) {
        this.id = id;
        this.groupId = groupId;
        this.localizedName = localizedName;
    }

    public final long getId() {
        return this.id;
    }

    public final CardCategoryGroup getGroupId() {
        return this.groupId;
    }

    public final String getLocalizedName() {
        return this.localizedName;
    }

    public final CardCategoryGroup getGroup() {
        return this.groupId;
    }

    public final String getDisplayName() {
        return this.localizedName;
    }

    /**
     * The name comparison is exact and case-sensitive, so categories whose names differ only in
     * case are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof CardCategory) {
                CardCategory category = (CardCategory)other;
                if(this.id == category.id) {
                    if(Intrinsics.areEqual(this.groupId, category.groupId) && Intrinsics.areEqual(this.localizedName,
                            category.localizedName)) {
                        return true;
                    }

                    return false;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into an int by xoring its high half into its low half. For id 5 this
        // gives 5; for id 2^32+1 it gives 2^32, which becomes 0 as an int.
        int idHash = (int)(id ^ id >>> 32);
        CardCategoryGroup groupId = this.groupId;
        // Null group or name adds 0. Example: id 5 with both null gives (5*31+0)*31+0 = 4805.
        int partialHash = (idHash * 31 + (groupId != null?groupId.hashCode():0)) * 31;
        String localizedName = this.localizedName;
        return partialHash + (localizedName != null?localizedName.hashCode():0);
    }

    @Override
    public String toString() {
        String description =
                "CardCategory(id=" + this.id + ", groupId=" + this.groupId + ", localizedName=" + this.localizedName
                        + ")";
        return description;
    }
}
