/*
 * Wraps the match guess DTO so it can travel through a fragment argument Bundle as a Serializable.
 * Its equality, hash code and string form all come from that one DTO.
 */
package com.drabenex.pictionary.ui.pre_guess;

import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PreGuessArguments implements Serializable {
    public final GameMatchGuessDto getGameDto() {
        return this.gameDto;
    }

    public PreGuessArguments(GameMatchGuessDto gameDto) {
        // A null DTO is rejected here with an exception that names gameDto. Because the field is
        // final and set only here, getGameDto does not return null.
        Intrinsics.checkParameterIsNotNull(gameDto, "gameDto");
        this.gameDto = gameDto;
    }

    public String toString() {
        return "PreGuessArguments(gameDto=" + this.gameDto + ")";
    }

    public int hashCode() {
        GameMatchGuessDto dto = this.gameDto;
        int hash;
        if (dto != null) {
            hash = dto.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreGuessArguments) {
                PreGuessArguments that = (PreGuessArguments)other;
                // Intrinsics.areEqual compares without failing on null. Two wrappers are therefore
                // equal exactly when their DTOs are equal by the DTO's own equals.
                if (Intrinsics.areEqual(this.gameDto, that.gameDto)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    private final GameMatchGuessDto gameDto;
}
