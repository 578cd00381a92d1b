/*
 * Server settings for reward tools, which toModel turns into a VideoRewardConfiguration. Tool
 * entries pass through ToolMapper.filterKnownTools before ToolFactory builds descriptors from
 * them.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoRewardConfigurationDto implements ModelMapper<VideoRewardConfiguration>, Serializable {
    @SerializedName("unlockable_tools")
    private List<ToolItemDto> unlockableTools;

    @SerializedName("unlock_chance")
    private float unlockChance;

    @Override
    public VideoRewardConfiguration toModel() {
        // A new ToolFactory is created on every call, and a new configuration with its own Random
        // is returned.
        List<ToolDescriptor> tools = new ToolFactory().createTools(ToolMapper.filterKnownTools(unlockableTools), true);
        return new VideoRewardConfiguration(tools, unlockChance);
    }

    public void setUnlockableTools(List<ToolItemDto> unlockableTools) {
        this.unlockableTools = unlockableTools;
    }

    public void setUnlockChance(float unlockChance) {
        this.unlockChance = unlockChance;
    }
}
