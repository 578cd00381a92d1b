/*
 * Maps the board's slot containers, in order, into an OptionalRewards model with one
 * OptionalRewardCurrency per non-null container.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardBoardDto implements ModelMapper<OptionalRewards>, Serializable {

    @SerializedName("slots") private List<SlotContainerDto> slots;

    @Override
    public OptionalRewards toModel() {
        // A missing "slots" list gives an empty board and null entries are skipped, but a
        // container without a slot still yields an empty entry, so three containers with one empty
        // give three entries.
        List<OptionalRewardCurrency> list = Stream.ofNullable(slots).withoutNulls()
                .map((Function<SlotContainerDto, OptionalRewardCurrency>) SlotContainerDto::toModel).toList();

        return new OptionalRewards(list);
    }

}
