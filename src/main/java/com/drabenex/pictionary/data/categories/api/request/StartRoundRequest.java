/*
 * Holds a game mode string and a category id, which Gson writes as game_mode and category_id. The
 * constructor throws if the mode is null.
 */
package com.drabenex.pictionary.data.categories.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StartRoundRequest {
    @SerializedName("game_mode")
    private final String gameMode;
    @SerializedName("category_id")
    private final long categoryId;

    public StartRoundRequest(String gameMode, long categoryId) {
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        this.gameMode = gameMode;
        this.categoryId = categoryId;
    }
}
