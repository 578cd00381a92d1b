/*
 * An immutable holder for one round: the word card, the opponent, the tool board, the tool
 * availability and loadout, and the round number. There is no equals or hashCode, so two rounds
 * are equal only if they are the same instance. The mask constructor lets callers leave out the
 * last three values, which then fall back to null or 0.
 */
package com.drabenex.pictionary.boardgame;

import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.tools.ToolBoard;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ValueObject which represents a round for the game
 */
public final class WordRound {

    private final WordCard wordCard;
    private final Opponent opponent;
    private final ToolBoard toolBoard;
    private final ToolAvailability toolAvailability;
    private final ToolLoadout toolLoadout;
    private final int roundNumber;

    public WordRound(WordCard card, Opponent opponent,
            ToolBoard toolBoard, ToolAvailability toolAvailability,
            ToolLoadout toolLoadout, int roundNumber) {
        this.wordCard = card;
        this.opponent = opponent;
        this.toolBoard = toolBoard;
        this.toolAvailability = toolAvailability;
        this.toolLoadout = toolLoadout;
        this.roundNumber = roundNumber;
    }

    public final WordCard getWordCard() {
        return this.wordCard;
    }

    public final Opponent getOpponent() {
        return this.opponent;
    }

    public final ToolBoard getToolBoard() {
        return this.toolBoard;
    }

    // Default-arguments constructor: bits 8, 16 and 32 of the mask select the defaults
    // for toolAvailability, toolLoadout and roundNumber
    public WordRound(WordCard card, Opponent opponent, ToolBoard toolBoard,
            ToolAvailability toolAvailability, ToolLoadout toolLoadout, int roundNumber, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Example: mask 40 (8|32) sets toolAvailability to null and roundNumber to 0 but keeps the
        // toolLoadout passed in. Callers of the getters must handle null for either tool field.
        this(card, opponent, toolBoard,
                (defaultsMask & 8) != 0 ? (ToolAvailability)null : toolAvailability,
                (defaultsMask & 16) != 0 ? (ToolLoadout)null : toolLoadout,
                (defaultsMask & 32) != 0 ? 0 : roundNumber);
    }

    public final ToolAvailability getToolAvailability() {
        return this.toolAvailability;
    }

    public final ToolLoadout getToolLoadout() {
        return this.toolLoadout;
    }

    public final int getRoundNumber() {
        return this.roundNumber;
    }
}
