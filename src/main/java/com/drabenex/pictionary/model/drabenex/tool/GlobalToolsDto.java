/*
 * Wraps the available_tools array and hides entries whose tool name is not in ToolMapper.TOOLS.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class GlobalToolsDto implements Serializable {

    @SerializedName("available_tools")
    private List<GlobalToolItemDto> availableTools;

    /**
     * Filters on every call. The stored list, whether set by Gson or by the setter, keeps all
     * entries.
     */
    public List<GlobalToolItemDto> getAvailableTools() {
        return filterKnownTools(availableTools);
    }

    public static List<GlobalToolItemDto> filterKnownTools(List<GlobalToolItemDto> list) {
        // Lowercases with Locale.US so the match does not depend on the device locale.
        return Stream.of(list).filter((Predicate<GlobalToolItemDto>) item -> ToolMapper.TOOLS.contains(item.getToolName().toLowerCase(Locale.US))).toList();
    }

    public void setAvailableTools(List<GlobalToolItemDto> availableTools) {
        this.availableTools = availableTools;
    }
}
