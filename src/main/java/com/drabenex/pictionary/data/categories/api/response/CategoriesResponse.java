/*
 * Wraps the categories object of a response, which Gson parses into a CategoryListResponse or
 * leaves null if absent.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.google.gson.annotations.SerializedName;

public final class CategoriesResponse {
    @SerializedName("categories")
    private CategoryListResponse categories;

    public final CategoryListResponse getCategories() {
        return this.categories;
    }
}
