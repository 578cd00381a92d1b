/*
 * Describes a locked category: its numeric id, localized display name, group id and unlock price,
 * read from id, localized_name, group_id and unlock_price. The id is a primitive long, so a
 * missing id reads as 0 rather than null.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.price.PriceDto;
import com.google.gson.annotations.SerializedName;

public final class UnlockableCategoryResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("unlock_price")
    private PriceDto unlockPrice;

    public final long getId() {
        return this.id;
    }

    public final String getLocalizedName() {
        return this.localizedName;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final PriceDto getUnlockPrice() {
        return this.unlockPrice;
    }
}
