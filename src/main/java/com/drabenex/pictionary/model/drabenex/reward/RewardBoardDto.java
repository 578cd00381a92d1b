package com.drabenex.pictionary.model.drabenex.reward;

import com.c.a.a.e_2;
import com.c.a.g_2;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardBoardDto implements ModelMapper<OptionalRewards>, Serializable {

    @SerializedName("slots") private List<SlotContainerDto> slots;

    /**
     * Each slot maps to one entry in the same order; a missing slot becomes an empty entry, not a
     * gap.
     */
    @Override
    public OptionalRewards toModel() {
        List<OptionalRewardCurrency> list = g_2.b(slots).c()
                .a((e_2<SlotContainerDto, OptionalRewardCurrency>) SlotContainerDto::toModel).f();

        return new OptionalRewards(list);
    }

}
