/*
 * Request body naming the game mode whose card is changed, serialized under the `game_mode` key.
 */
package com.drabenex.pictionary.service.request;

import com.google.gson.annotations.SerializedName;

public class ChangeCardRequest {

    @SerializedName("game_mode")
    private String gameMode;

    public ChangeCardRequest(String gameMode) {
        this.gameMode = gameMode;
    }
}
