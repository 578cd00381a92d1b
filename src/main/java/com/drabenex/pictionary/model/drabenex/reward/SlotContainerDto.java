/*
 * Wrapper around one "slot" object on the reward board.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.google.gson.annotations.SerializedName;

public class SlotContainerDto {

    @SerializedName("slot") private SlotDto slotDto;

    public SlotDto getSlotDto() {
        return slotDto;
    }

    public OptionalRewardCurrency toModel() {
        // A container with no slot maps to an empty result instead of failing, so RewardBoardDto
        // keeps one entry per container.
        return slotDto != null ? slotDto.toModel() : OptionalRewardCurrency.empty();
    }

}
