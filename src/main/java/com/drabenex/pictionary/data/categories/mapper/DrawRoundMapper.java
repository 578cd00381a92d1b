/*
 * Maps draw-round responses into WordRound models for pass-and-play and turn-based play. Both
 * paths require a card and a tool board, map the card with a fallback when it has no category, and
 * map the board and global tools through ToolBoardMapper. Turn-based rounds also carry the real
 * opponent when one maps, an optional tool loadout from the video reward settings, and the current
 * round number. Pass-and-play always uses the default opponent.
 */
package com.drabenex.pictionary.data.categories.mapper;

import com.drabenex.pictionary.data.categories.api.response.CardResponse;
import com.drabenex.pictionary.data.categories.api.response.PassAndPlayDrawRoundResponse;
import com.drabenex.pictionary.data.categories.api.response.TurnBasedDrawRoundResponse;
import com.drabenex.pictionary.data.categories.api.response.VideoRewardConfigurationResponse;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.response.ToolItemResponse;
import com.drabenex.pictionary.data.response.mapper.ToolBoardMapper;
import com.drabenex.pictionary.data.response.mapper.ToolItemMapper;
import com.drabenex.pictionary.boardgame.CardCategory;
import com.drabenex.pictionary.boardgame.CardCategoryGroup;
import com.drabenex.pictionary.boardgame.ToolLoadout;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.collections.SafeExecutor;
import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.tools.ToolSpec;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DrawRoundMapper {

    private final WordCardMapper wordCardMapper;
    private final ToolBoardMapper toolBoardMapper;

    /**
     * The card and tool board are checked up front, so a round is never built without them.
     */
    public final WordRound toPassAndPlayDrawRound(PassAndPlayDrawRoundResponse passAndPlayDrawRoundResponse) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(passAndPlayDrawRoundResponse, "passAndPlayDrawRoundResponse");
        CardResponse card = passAndPlayDrawRoundResponse.getCard();
        if (card == null) {
            throw new IllegalArgumentException("Card null");
        } else if (passAndPlayDrawRoundResponse.getToolBoard() == null) {
            throw new IllegalArgumentException("ToolBoard null");
        } else {
            // Always uses the default opponent; this path reads no opponent, reward configuration
            // or round number from the response.
            return new WordRound(this.mapCard(card), this.defaultOpponent(), this.toolBoardMapper.map(passAndPlayDrawRoundResponse.getToolBoard()),
                    this.toolBoardMapper.mapLocal(passAndPlayDrawRoundResponse.getGlobalTools()), null, 0, 48, null);
        }
    }

    // Uses the card's own category when present, otherwise falls back to a plain word card
    private final WordCard mapCard(CardResponse card) {
        WordCard wordCard;
        // Only a null category selects the fallback; if toCard throws for a category that is
        // present but invalid, that exception propagates and mapWordCard is not tried.
        if (card.getCategory() != null) {
            wordCard = this.wordCardMapper.toCard(card);
            if (wordCard != null) {
                return wordCard;
            }
        }

        return this.mapWordCard(card);
    }

    /**
     * Default opponent with id -1, four empty strings and both flags false; it is used whenever no
     * real opponent can be mapped.
     */
    private final Opponent defaultOpponent() {
        return new Opponent(-1L, "", "", "", "", false, false);
    }

    /**
     * Shares the card and tool-board checks with the pass-and-play path, then adds an opponent, a
     * tool loadout and the round number.
     */
    public final WordRound toTurnBasedDrawRound(TurnBasedDrawRoundResponse turnBasedDrawRoundResponse) throws IllegalArgumentException {
        Intrinsics.checkParameterIsNotNull(turnBasedDrawRoundResponse, "turnBasedDrawRoundResponse");
        CardResponse card = turnBasedDrawRoundResponse.getCard();
        if (card == null) {
            throw new IllegalArgumentException("Card null");
        } else if (turnBasedDrawRoundResponse.getToolBoard() == null) {
            throw new IllegalArgumentException("ToolBoard null");
        } else {
            Integer roundNumber = turnBasedDrawRoundResponse.getCurrentRound();
            // A missing round number becomes 0.
            int currentRound = roundNumber != null ? roundNumber.intValue() : 0;

            Opponent opponentModel;
            OpponentDto opponent = turnBasedDrawRoundResponse.getOpponent();
            // The real opponent is used only when the DTO is present and its toModel is not null;
            // otherwise control falls through to the default opponent below.
            if (opponent != null) {
                opponentModel = opponent.toModel();
                if (opponentModel != null) {
                    return new WordRound(
                        this.mapCard(card), opponentModel, this.toolBoardMapper.map(turnBasedDrawRoundResponse.getToolBoard()),
                        this.toolBoardMapper.mapLocal(turnBasedDrawRoundResponse.getGlobalTools()),
                            this.mapDrawSelection(turnBasedDrawRoundResponse.getVideoRewardConfiguration()), currentRound);
                }
            }

            opponentModel = this.defaultOpponent();
            // Builds the same round as the branch above, but with the default opponent, so the
            // card and tools are mapped in only one of the two branches.
            return new WordRound(
              this.mapCard(card), opponentModel, this.toolBoardMapper.map(turnBasedDrawRoundResponse.getToolBoard()),
                    this.toolBoardMapper.mapLocal(turnBasedDrawRoundResponse.getGlobalTools()),
                    this.mapDrawSelection(turnBasedDrawRoundResponse.getVideoRewardConfiguration()), currentRound);
        }
    }

    private final ToolLoadout mapDrawSelection(VideoRewardConfigurationResponse videoRewardConfiguration) {
        ToolLoadout toolLoadout;
        // Yields no loadout when the configuration or its unlockable tools are missing; the unlock
        // chance is used only when tools exist.
        if (videoRewardConfiguration != null && videoRewardConfiguration.getUnlockableTools() != null) {
            toolLoadout = new ToolLoadout(this.mapRounds((List) videoRewardConfiguration.getUnlockableTools()), videoRewardConfiguration.getUnlockChance());
        } else {
            toolLoadout = null;
        }

        return toolLoadout;
    }

    private final List<ToolSpec> mapRounds(List<? extends ToolItemResponse> list) {
        // A new ToolItemMapper is made on each call and shared by the closures in the loop, which
        // is why it is final.
        final ToolItemMapper toolItemMapper = new ToolItemMapper();
        Iterable toolItems = (Iterable) list;
        Collection mappedTools = (Collection) (new ArrayList());
        Iterator it = toolItems.iterator();

        while (it.hasNext()) {
            final ToolItemResponse toolItem = (ToolItemResponse) it.next();
            // Each tool is mapped through SafeExecutor.execute, and a null result is skipped. For
            // example, four tool items where one yields null give a list of three, in the original
            // order.
            ToolSpec toolSpec = (ToolSpec) SafeExecutor.execute((kotlin.jvm.functions.Function0) (new kotlin.jvm.functions.Function0() {
                @Override
                public final ToolSpec invoke() {
                    return toolItemMapper.map(toolItem);
                }
            }));
            if (toolSpec != null) {
                mappedTools.add(toolSpec);
            }
        }

        return (List) mappedTools;
    }

    /**
     * Fallback used only when the card has no category object. It requires the word, language code
     * and category name, checked in that order.
     */
    private final WordCard mapWordCard(CardResponse card) {
        if (card.getWord() == null) {
            throw new IllegalArgumentException("Word is null");
        } else if (card.getLanguageCode() == null) {
            throw new IllegalArgumentException("Language Code is null");
        } else if (card.getCategoryName() == null) {
            throw new IllegalArgumentException("Category Name is null");
        } else {
            // Builds the category from the response's name, with a fixed id of 1 and group
            // CAT_OBJECTS, since no category object was sent.
            return new WordCard(card.getWord(), card.getLanguageCode(), new CardCategory(1L, CardCategoryGroup.CAT_OBJECTS, card.getCategoryName()));
        }
    }

    /**
     * Each instance creates its own card and tool-board mappers.
     */
    public DrawRoundMapper() {
        this.wordCardMapper = new WordCardMapper();
        this.toolBoardMapper = new ToolBoardMapper();
    }
}
