/*
 * Converts a category response into a CardCategory. It requires an id, a group id and a localized
 * name, and the group id must name a CardCategoryGroup constant. Any failure is reported as
 * IllegalArgumentException.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.CategoryResponse;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryMapper {

    public final CardCategory toCardCategory(CategoryResponse categoryResponse) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(categoryResponse, "categoryResponse");
        Long categoryId = categoryResponse.getId();
        // Checks run in a fixed order (id, group id, then name), so only the first missing field
        // is reported.
        if (categoryId == null) {
            throw new IllegalArgumentException("Id Null ");
        } else {
            categoryId.longValue();
            // The null check must come before valueOf, since Enum.valueOf throws
            // NullPointerException, not IllegalArgumentException, for a null name.
            if (categoryResponse.getGroupId() == null) {
                throw new IllegalArgumentException("Group Id Null");
            } else if (categoryResponse.getLocalizedName() == null) {
                throw new IllegalArgumentException("Localized Name Null");
            } else {
                CardCategoryGroup categoryGroup;
                try {
                    // valueOf needs the exact constant name, so "CAT_OBJECTS" matches but any
                    // other spelling or case does not.
                    categoryGroup = CardCategoryGroup.valueOf(categoryResponse.getGroupId());
                } catch (IllegalArgumentException e) {
                    // The enum's error is replaced by one fixed message, so callers that catch
                    // IllegalArgumentException treat an unknown group like any other invalid
                    // field.
                    throw new IllegalArgumentException("Card Category Invalid");
                }

                return new CardCategory(categoryResponse.getId(), categoryGroup, categoryResponse.getLocalizedName());
            }
        }
    }
}
