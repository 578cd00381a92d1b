package com.drabenex.pictionary.data.categories.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A category the player can use: as UnlockableCategoryResponse, without an unlock price.
 */
public final class CategoryResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("group_id")
    private String groupId;

    public final long getId() {
        return this.id;
    }

    public final String getLocalizedName() {
        return this.localizedName;
    }

    public final String getGroupId() {
        return this.groupId;
    }
}
