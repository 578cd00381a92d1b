/*
 * Decides each round whether a reward tool is offered, and which one. A roll against unlockChance
 * decides whether a tool is offered, and a uniform pick then chooses among the configured tools.
 * insertVideoRewardTool puts the chosen tool at the front of a drawing tool list. Each instance
 * keeps its own Random.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.tools.ToolDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoRewardConfiguration {

    private final List<ToolDescriptor> tools;
    private final float unlockChance;
    private final Random random;

    public VideoRewardConfiguration(List<ToolDescriptor> tools, float unlockChance) {
        this.tools = tools;
        this.unlockChance = unlockChance;

        random = new Random();
    }

    public static VideoRewardConfiguration getDefault() {
        return new VideoRewardConfiguration(new ArrayList<ToolDescriptor>(), 0f);
    }

    public ToolDescriptor getUnlockableToolForThisRound() throws NoVideoRewardAvailableException {
        // The tool is withheld when the roll reaches unlockChance. So 0 never offers a tool,
        // 1 always does, and 0.3 offers one on about 30% of calls.
        if (tools.size() == 0 || random.nextFloat() >= unlockChance) {
            // An empty tool list never offers anything, whatever the chance.
            throw new NoVideoRewardAvailableException();
        }

        return tools.get(getToolIndex());
    }

    private int getToolIndex() {
        // With one tool, no random number is drawn. With n tools, each index from 0 to n-1 is
        // equally likely.
        return tools.size() == 1 ? 0 : random.nextInt(tools.size());
    }

    public void insertVideoRewardTool(List<ToolDescriptor> drawingTools) {
        try {
            // drawingTools must be mutable. It is left unchanged when nothing is offered.
            drawingTools.add(0, getUnlockableToolForThisRound());
        } catch (NoVideoRewardAvailableException ignored) {
            /* do nothing */
        }
    }

    public class NoVideoRewardAvailableException extends Exception {
    }
}
