/*
 * Describes the pass-and-play drawing round: the card to draw, the tool board and the global tool
 * lists, read from card, tool_board and global_tools. All three start null when the JSON omits
 * them. Equality and hashing delegate to the equals and hashCode of each nested object, so results
 * depend on how CardResponse and ToolBoardResponse define them.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.response.ToolBoardResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PassAndPlayDrawRoundResponse {
    @SerializedName("card")
    private final CardResponse card;
    @SerializedName("tool_board")
    private final ToolBoardResponse toolBoard;
    @SerializedName("global_tools")
    private final GlobalToolsResponse globalTools;

    public PassAndPlayDrawRoundResponse(CardResponse card, ToolBoardResponse toolBoard, GlobalToolsResponse globalTools) {
        this.card = card;
        this.toolBoard = toolBoard;
        this.globalTools = globalTools;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public PassAndPlayDrawRoundResponse(CardResponse card, ToolBoardResponse toolBoard, GlobalToolsResponse globalTools, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : card, (defaultsMask & 2) != 0 ? null : toolBoard,
                (defaultsMask & 4) != 0 ? null : globalTools);
    }

    public final CardResponse getCard() {
        return this.card;
    }

    public final ToolBoardResponse getToolBoard() {
        return this.toolBoard;
    }

    public final GlobalToolsResponse getGlobalTools() {
        return this.globalTools;
    }

    public PassAndPlayDrawRoundResponse() {
        // Mask 7 sets bits 1, 2 and 4, one for each field, so all three are replaced with null.
        this((CardResponse)null, (ToolBoardResponse)null, (GlobalToolsResponse)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        // The labels toolBoardResponse and globalToolsResponse differ from the field names, so
        // anything that parses this text must match these labels.
        return "PassAndPlayDrawRoundResponse(card=" + this.card + ", toolBoardResponse=" + this.toolBoard + ", globalToolsResponse=" + this.globalTools + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PassAndPlayDrawRoundResponse) {
                PassAndPlayDrawRoundResponse response = (PassAndPlayDrawRoundResponse)other;
                // Fields are compared in the order card, tool board, global tools, and the check
                // stops at the first mismatch. Intrinsics.areEqual treats two nulls as equal.
                if (Intrinsics.areEqual(this.card, response.card) && Intrinsics.areEqual(this.toolBoard, response.toolBoard) && Intrinsics.areEqual(this.globalTools, response.globalTools)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        CardResponse card = this.card;
        int result = (card != null ? card.hashCode() : 0) * 31;
        ToolBoardResponse toolBoard = this.toolBoard;
        // Each step multiplies the running value by 31 before adding the next field. With field
        // hashes 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
        result = (result + (toolBoard != null ? toolBoard.hashCode() : 0)) * 31;
        GlobalToolsResponse globalTools = this.globalTools;
        return result + (globalTools != null ? globalTools.hashCode() : 0);
    }
}
