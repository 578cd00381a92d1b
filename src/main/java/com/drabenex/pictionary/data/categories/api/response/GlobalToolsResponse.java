/*
 * Holds two lists of ToolItemResponse, read from available_tools and unavailable_tools. The
 * no-argument constructor leaves both lists null until Gson fills them. Equality and hashing go
 * through List.equals and List.hashCode, so lists match element by element; a null list equals
 * only null and hashes as 0.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.response.ToolItemResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GlobalToolsResponse {
    @SerializedName("available_tools")
    private final List<ToolItemResponse> availableTools;
    @SerializedName("unavailable_tools")
    private final List<ToolItemResponse> unavailableTools;

    public GlobalToolsResponse(List<ToolItemResponse> availableTools, List<ToolItemResponse> unavailableTools) {
        this.availableTools = availableTools;
        this.unavailableTools = unavailableTools;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public GlobalToolsResponse(List<ToolItemResponse> availableTools, List<ToolItemResponse> unavailableTools, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : availableTools, (defaultsMask & 2) != 0 ? null : unavailableTools);
    }

    public final List<ToolItemResponse> getAvailableTools() {
        return this.availableTools;
    }

    public final List<ToolItemResponse> getUnavailableTools() {
        return this.unavailableTools;
    }

    public GlobalToolsResponse() {
        // Mask 3 sets bits 1 and 2, so both lists are replaced with null.
        this((List<ToolItemResponse>)null, (List<ToolItemResponse>)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        return "GlobalToolsResponse(availableTools=" + this.availableTools + ", unavailableTools=" + this.unavailableTools + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GlobalToolsResponse) {
                GlobalToolsResponse response = (GlobalToolsResponse)other;
                if (Intrinsics.areEqual(this.availableTools, response.availableTools) && Intrinsics.areEqual(this.unavailableTools, response.unavailableTools)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<ToolItemResponse> tools = this.availableTools;
        int result = tools != null ? tools.hashCode() : 0;
        tools = this.unavailableTools;
        // The hash is the available-list hash times 31 plus the unavailable-list hash. With hashes
        // 10 and a null second list, the result is 10*31+0 = 310.
        return (result * 31 + (tools != null ? tools.hashCode() : 0));
    }
}
