/*
 * Holds the video-reward settings of a round: the tools a reward may unlock and the unlock chance,
 * read from unlockable_tools and unlock_chance. The no-argument constructor uses mask 3, so the
 * list starts null and the chance 0.0. Equality and hashing cover both fields.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.response.ToolItemResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoRewardConfigurationResponse {
    @SerializedName("unlockable_tools")
    private final List<ToolItemResponse> unlockableTools;
    @SerializedName("unlock_chance")
    private final float unlockChance;

    public VideoRewardConfigurationResponse(List<ToolItemResponse> unlockableTools, float unlockChance) {
        this.unlockableTools = unlockableTools;
        this.unlockChance = unlockChance;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default (null or 0).
    public VideoRewardConfigurationResponse(List<ToolItemResponse> unlockableTools, float unlockChance, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : unlockableTools, (defaultsMask & 2) != 0 ? 0.0F : unlockChance);
    }

    public final List<ToolItemResponse> getUnlockableTools() {
        return this.unlockableTools;
    }

    public final float getUnlockChance() {
        return this.unlockChance;
    }

    public VideoRewardConfigurationResponse() {
        this((List<ToolItemResponse>)null, 0.0F, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        return "VideoRewardConfigurationResponse(unlockableTools=" + this.unlockableTools + ", unlockChance=" + this.unlockChance + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoRewardConfigurationResponse) {
                VideoRewardConfigurationResponse response = (VideoRewardConfigurationResponse)other;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0. This keeps equals consistent with the floatToIntBits hash below.
                if (Intrinsics.areEqual(this.unlockableTools, response.unlockableTools) && Float.compare(this.unlockChance, response.unlockChance) == 0) {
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
        List<ToolItemResponse> tools = this.unlockableTools;
        int result = tools != null ? tools.hashCode() : 0;
        // floatToIntBits gives the raw IEEE 754 bits of the chance. For an unlockChance of 1.0
        // that is 0x3F800000, which is added to 31 times the list hash.
        return (result * 31 + Float.floatToIntBits(this.unlockChance));
    }
}
