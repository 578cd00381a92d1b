/*
 * Match state for the drawing turn: the card, the tool board, the video reward settings and
 * optional global tools, filled by Gson from the keys on the fields. Getters turn the raw DTOs
 * into models on demand. The reward settings become a VideoRewardConfiguration, and the global
 * tools go through a ToolFactory supplied by the caller. Missing sections fall back to a default
 * configuration or an empty tool list instead of null.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolsDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GameMatchDrawDto extends GameMatchDto implements Serializable {

    @SerializedName("card")
    private CardDto card;

    @SerializedName("tool_board")
    private ToolBoardDto toolBoardDto;

    @SerializedName("video_reward_configuration")
    private VideoRewardConfigurationDto videoRewardConfigurationDto;

    @SerializedName("global_tools")
    private GlobalToolsDto globalToolsDto;

    public CardDto getCard() {
        return card;
    }

    public void setCard(CardDto card) {
        this.card = card;
    }

    public ToolBoardDto getToolBoard() {
        return toolBoardDto;
    }

    public void setToolBoard(ToolBoardDto toolBoardDto) {
        this.toolBoardDto = toolBoardDto;
    }

    public VideoRewardConfiguration getVideoRewardConfiguration() {
        if (videoRewardConfigurationDto == null) {
            // The default has no tools and an unlock chance of 0, so it never offers a reward
            // tool.
            return VideoRewardConfiguration.getDefault();
        } else {
            // Builds a new configuration, with its own Random, on every call.
            return videoRewardConfigurationDto.toModel();
        }
    }

    public void setGlobalToolsDto(GlobalToolsDto globalToolsDto) {
        this.globalToolsDto = globalToolsDto;
    }

    public Optional<GlobalToolsDto> getGlobalTools() {
        return Optional.ofNullable(globalToolsDto);
    }

    public List<ToolDescriptor> getGlobalDrawingTools(ToolFactory toolFactory) {
        // With no global tools in the JSON, this is an immutable empty list.
        return !getGlobalTools().isPresent() ? Collections.<ToolDescriptor>emptyList() : toolFactory.createAvailableGlobalTools(getGlobalTools().get());
    }

    public void setVideoRewardConfigurationDto(VideoRewardConfigurationDto videoRewardConfigurationDto) {
        this.videoRewardConfigurationDto = videoRewardConfigurationDto;
    }

}
