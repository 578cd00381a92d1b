/*
 * Holds the available and unavailable tool lists read by Gson. Both getters pass the stored list
 * through ToolMapper.filterKnownTools on every call, while the setters store lists unchanged.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.drabenex.pictionary.model.tool.ToolMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToolBoardDto implements Serializable {

    @SerializedName("available_tools")
    private List<ToolItemDto> availableTools;

    @SerializedName("unavailable_tools")
    private List<ToolItemDto> unavailableTools;

    public List<ToolItemDto> getAvailableTools() {
        return ToolMapper.filterKnownTools(availableTools);
    }

    /**
     * Filtering leaves the stored field untouched, so each later getter call filters the same raw
     * list again.
     */
    public List<ToolItemDto> getUnavailableTools() {
        return ToolMapper.filterKnownTools(unavailableTools);
    }

    public void setUnavailableTools(List<ToolItemDto> unavailableTools) {
        this.unavailableTools = unavailableTools;
    }

    public void setAvailableTools(List<ToolItemDto> availableTools) {
        this.availableTools = availableTools;
    }
}
