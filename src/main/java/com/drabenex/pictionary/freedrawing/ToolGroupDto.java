/*
 * Gson target for one tool group, split into available and unavailable items. Fields are filled by
 * deserialization and stay null when their key is absent, which makes ToolboxResponse.toModel
 * fail.
 */
package com.drabenex.pictionary.freedrawing;

import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ToolGroupDto implements Serializable {
    @SerializedName("available_tools")
    private List<ToolItemDto> availableTools;
    @SerializedName("unavailable_tools")
    private List<ToolItemDto> unavailableTools;

    public final List<ToolItemDto> getAvailableTools() {
        return this.availableTools;
    }

    public final List<ToolItemDto> getUnavailableTools() {
        return this.unavailableTools;
    }
}
