package com.drabenex.pictionary.model.drabenex.tool;

import com.c.a.a.g_2;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class GlobalToolsDto implements Serializable {

    @SerializedName("available_tools")
    private List<GlobalToolItemDto> availableTools;

    /**
     * Filters on every call; the field keeps the raw list given by Gson or the setter.
     */
    public List<GlobalToolItemDto> getAvailableTools() {
        return filterKnownTools(availableTools);
    }

    public static List<GlobalToolItemDto> filterKnownTools(List<GlobalToolItemDto> list) {
        // Lowercasing with Locale.US keeps the match independent of the device locale. Every item
        // needs a non-null tool name.
        return com.c.a.g_2.a(list).a((g_2<GlobalToolItemDto>) item -> ToolMapper.TOOLS.contains(item.getToolName().toLowerCase(Locale.US))).f();
    }

    public void setAvailableTools(List<GlobalToolItemDto> availableTools) {
        this.availableTools = availableTools;
    }
}
