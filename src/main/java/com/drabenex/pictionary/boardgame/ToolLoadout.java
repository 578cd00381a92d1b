package com.drabenex.pictionary.boardgame;

import com.drabenex.pictionary.tools.ToolSpec;

import java.util.List;

/**
 * ValueObject which represents the ToolSpecs you can access in the game, and their multiplier rate
 */
public final class ToolLoadout {

    private final List<ToolSpec> tools;
    private final float multiplier;

    /**
     * Stores the list and multiplier as given; zero or negative multipliers pass through without
     * checks.
     */
    public ToolLoadout(List<ToolSpec> tools, float multiplier) {
        this.tools = tools;
        this.multiplier = multiplier;
    }

    public final List<ToolSpec> getTools() {
        return this.tools;
    }

    public final float getMultiplier() {
        return this.multiplier;
    }
}
