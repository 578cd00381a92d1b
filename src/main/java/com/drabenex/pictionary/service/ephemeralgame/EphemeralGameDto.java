/*
 * Gson-mapped start-game response carrying a card and a tool board; toModel passes both to the
 * domain game constructor.
 */
package com.drabenex.pictionary.service.ephemeralgame;

import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.domain.ephemeral.EphemeralGame;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.google.gson.annotations.SerializedName;

public class EphemeralGameDto {

    @SerializedName("card")
    private CardDto card;

    @SerializedName("tool_board")
    private ToolBoardDto toolBoardDto;

    public EphemeralGame toModel() throws IllegalArgumentException {
        try {
            return new EphemeralGame(card, toolBoardDto);
        } catch (RuntimeException e) {
            // Callers such as the remote data source catch only this type, so any runtime failure
            // in the constructor is rewrapped here.
            throw new IllegalArgumentException("Ephemeral Game invalid");
        }
    }
}
