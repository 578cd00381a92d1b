/*
 * Splits the categories into two lists. available_categories holds plain CategoryResponse items,
 * and unavailable_categories holds UnlockableCategoryResponse items that carry an unlock price.
 * Either list is null when its key is missing.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoryListResponse {
    @SerializedName("available_categories")
    private List<CategoryResponse> availableCategories;
    @SerializedName("unavailable_categories")
    private List<UnlockableCategoryResponse> unavailableCategories;

    public final List<CategoryResponse> getAvailableCategories() {
        return this.availableCategories;
    }

    public final List<UnlockableCategoryResponse> getUnavailableCategories() {
        return this.unavailableCategories;
    }
}
