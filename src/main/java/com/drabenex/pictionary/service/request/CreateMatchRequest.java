/*
 * Request body for starting a match against a chosen opponent, sent with `opponent_id`,
 * `game_mode` and `language` keys.
 */
package com.drabenex.pictionary.service.request;

import com.drabenex.gamescommon.language.Language;
import com.google.gson.annotations.SerializedName;

public class CreateMatchRequest {

    @SerializedName("opponent_id")
    private long opponentId;

    @SerializedName("game_mode")
    private String gameMode;

    /**
     * Holds the `Language` object itself, so its JSON form depends on how Gson serializes
     * `Language`.
     */
    @SerializedName("language")
    private Language language;

    public CreateMatchRequest(long opponentId, String gameMode, Language language) {
        this.opponentId = opponentId;
        this.gameMode = gameMode;
        this.language = language;
    }

}
