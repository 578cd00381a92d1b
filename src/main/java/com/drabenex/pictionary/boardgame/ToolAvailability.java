package com.drabenex.pictionary.boardgame;

import com.drabenex.pictionary.tools.ToolSpec;

import java.util.List;

/**
 * ValueObject which holds the information of what ToolsSpecs are available and unavailable for a game
 */
public final class ToolAvailability {

    private final List<ToolSpec> availableTools;
    private final List<ToolSpec> unavailableTools;

    /**
     * Keeps both lists as given; getAvailableTools returns that same list, so outside changes show
     * here.
     */
    public ToolAvailability(List<ToolSpec> availableTools,
            List<ToolSpec> unavailableTools) {
        this.availableTools = availableTools;
        this.unavailableTools = unavailableTools;
    }

    public final List<ToolSpec> getAvailableTools() {
        return this.availableTools;
    }
}
