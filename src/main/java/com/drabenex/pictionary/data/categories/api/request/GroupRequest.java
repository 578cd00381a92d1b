/*
 * Serializes a single group identifier as a request body under the JSON key group_id, and the
 * constructor throws if the id is null.
 */
package com.drabenex.pictionary.data.categories.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRequest {
    @SerializedName("group_id")
    private final String groupId;

    public GroupRequest(String groupId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        this.groupId = groupId;
    }
}
