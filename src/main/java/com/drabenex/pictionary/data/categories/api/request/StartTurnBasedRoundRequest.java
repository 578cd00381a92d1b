/*
 * Pairs a game mode with a language code for starting a turn-based round, serialized as game_mode
 * and language_code. The constructor rejects null for either one. Equality, hashing and toString
 * all use both fields, so requests with matching strings behave the same as map keys.
 */
package com.drabenex.pictionary.data.categories.api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StartTurnBasedRoundRequest {
    @SerializedName("game_mode")
    private final String gameMode;
    @SerializedName("language_code")
    private final String languageCode;

    public StartTurnBasedRoundRequest(String gameMode, String languageCode) {
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        this.gameMode = gameMode;
        this.languageCode = languageCode;
    }

    @Override
    public String toString() {
        return "StartTurnBasedRoundRequest(gameMode=" + this.gameMode + ", languageCode=" + this.languageCode + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartTurnBasedRoundRequest) {
                StartTurnBasedRoundRequest request = (StartTurnBasedRoundRequest)other;
                if (Intrinsics.areEqual(this.gameMode, request.gameMode) && Intrinsics.areEqual(this.languageCode, request.languageCode)) {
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
        String gameMode = this.gameMode;
        int result = (gameMode != null ? gameMode.hashCode() : 0) * 31;
        String languageCode = this.languageCode;
        // The result is the mode hash times 31 plus the language hash. For hashes 3 and 4 this
        // gives 3*31+4 = 97, and a null field would count as 0.
        return result + (languageCode != null ? languageCode.hashCode() : 0);
    }
}
