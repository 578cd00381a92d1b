package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.boardgame.ToolLoadout;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.model.drabenex.color.ColorDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.VideoRewardConfigurationDto;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolItemDto;
import com.drabenex.pictionary.model.drabenex.tool.GlobalToolsDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolItemDto;
import com.drabenex.pictionary.tools.Color2;
import com.drabenex.pictionary.tools.ToolSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the round the category screen started into the match the drawing screen opens: card,
 * opponent, round number, tool board, global tools and video reward tools; a turn-based round's
 * caller sets the server's match id.
 */
public final class GameMatchDrawDtoMapper {

    /** A pass-and-play round has no server match: the drawing screen keeps its draft under this id. */
    private static final long LOCAL_ROUND_ID = 0L;

    public GameMatchDrawDto toGameMatchDrawDto(WordRound round) {
        GameMatchDrawDto match = new GameMatchDrawDto();
        match.setMatchId(LOCAL_ROUND_ID);
        WordCard card = round.getWordCard();
        match.setCard(new CardDto(card.getLanguageCode(), card.getCardCategory().getLocalizedName(), card.getWord()));
        match.setLanguageCode(card.getLanguageCode());
        match.setOpponent(new OpponentDto(round.getOpponent()));
        match.setCurrentRound(round.getRoundNumber());
        ToolBoardDto toolBoard = new ToolBoardDto();
        toolBoard.setAvailableTools(toToolItems(round.getToolBoard().getAvailableTools()));
        toolBoard.setUnavailableTools(toToolItems(round.getToolBoard().getUnavailableTools()));
        match.setToolBoard(toolBoard);
        if (round.getToolAvailability() != null) {
            GlobalToolsDto globalTools = new GlobalToolsDto();
            globalTools.setAvailableTools(toGlobalItems(round.getToolAvailability().getAvailableTools()));
            match.setGlobalToolsDto(globalTools);
        }
        ToolLoadout loadout = round.getToolLoadout();
        if (loadout != null) {
            VideoRewardConfigurationDto videoReward = new VideoRewardConfigurationDto();
            videoReward.setUnlockableTools(toToolItems(loadout.getTools()));
            videoReward.setUnlockChance(loadout.getMultiplier());
            match.setVideoRewardConfigurationDto(videoReward);
        }
        return match;
    }

    private List<ToolItemDto> toToolItems(List<ToolSpec> tools) {
        List<ToolItemDto> items = new ArrayList<>();
        for (GlobalToolItemDto item : toGlobalItems(tools)) {
            items.add(new ToolItemDto(item));
        }
        return items;
    }

    private List<GlobalToolItemDto> toGlobalItems(List<ToolSpec> tools) {
        List<GlobalToolItemDto> items = new ArrayList<>();
        for (ToolSpec tool : tools) {
            List<ColorDto> colors = new ArrayList<>();
            for (Color2 color : tool.getColors()) {
                colors.add(new ColorDto(color.getName(), color.getCode()));
            }
            items.add(new GlobalToolItemDto(tool.getName(), colors, tool.getStrokes(), tool.getAugmentations()));
        }
        return items;
    }
}
