/*
 * Wraps the "slot" object of a free reward and hands mapping to SlotFreeDto.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class FreeRewardDto implements ModelMapper<Chest> {

    @SerializedName("slot")
    private SlotFreeDto slotFreeDto;

    @Override
    public Chest toModel() {
        // A missing "slot" object makes this throw NullPointerException.
        return slotFreeDto.toModel();
    }

}
