/*
 * Gson-bound chest-unlock response whose slot list is converted into `OptionalRewards`.
 */
package com.drabenex.pictionary.service.chest.response;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.model.drabenex.reward.SlotContainerDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnlockChestResponse {

    @SerializedName("slots")
    private List<SlotContainerDto> slots;

    public OptionalRewards toModel() {
            // A missing slots array gives an empty stream and null entries are dropped, so `{}`
            // yields `OptionalRewards` over an empty list; each remaining slot is mapped by
            // `SlotContainerDto.toModel`.
            List<OptionalRewardCurrency> list = Stream.ofNullable(slots).withoutNulls().map(SlotContainerDto::toModel).toList();
            return new OptionalRewards(list);
    }
}
