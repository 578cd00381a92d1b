/*
 * Free-reward claim response that `toModel` turns into `RoundRewards`, built from the granted
 * capital list and the freed slot.
 */
package com.drabenex.pictionary.service.reward;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.reward.SlotFreeDto;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClaimFreeRewardResponseDto implements ModelMapper<RoundRewards> {

    @SerializedName("rewards")
    private List<CapitalDto> rewards;

    @SerializedName("slot")
    private SlotFreeDto slotFreeDto;

    @Override
    public RoundRewards toModel() {
        List<Reward> list = new ArrayList<>();
        // Each `CapitalDto` is converted on its own; one that throws `IllegalArgumentException` is
        // logged and skipped, so three rewards with one invalid give a list of two.
        for (CapitalDto reward : rewards) {
            try {
                list.add(reward.toModel());
            } catch (IllegalArgumentException e) {
                Logger.error("ClaimFreeRewardResponseDto", "Error al crear Capital: " + e.getMessage());
            }
        }
        // Any `RuntimeException` while building the slot or `RoundRewards`, including a missing
        // slot, becomes an `IllegalArgumentException` with a fixed message, and the cause is
        // dropped.
        try {
            return new RoundRewards(list, slotFreeDto.toModel());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Claim Free Reward invalid");
        }
    }
}
