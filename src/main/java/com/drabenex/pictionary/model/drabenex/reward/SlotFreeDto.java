/*
 * Maps a free-reward slot into a Chest in the same way as SlotDto. It uses the default RewardTable
 * instead of a progression and returns null instead of an empty wrapper on failure.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.drabenex.pictionary.chest.state.ChestStateParser;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.RewardTable;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class SlotFreeDto implements ModelMapper<Chest> {

    @SerializedName("reward_id") private String rewardId;
    @SerializedName("state") private String state;
    @SerializedName("type") private String type;
    @SerializedName("time_to_open_in_millis") private long timeToOpenInMillis;
    /**
     * Server clock at response time.
     */
    @SerializedName("current_time_in_millis") private long currentTimeInMillis;
    @SerializedName("reward_info") private RewardInfoDto rewardInfo;

    @Override
    public Chest toModel() {
        // A state parse failure or an IllegalArgumentException while building the Chest makes
        // toModel return null, which FreeRewardDto passes on. A null rewardInfo throws
        // NullPointerException, which neither catch covers.
        try {
            return new Chest(rewardId, new ChestStateParser().parseState(state), type, timeToOpenInMillis,
                    currentTimeInMillis, rewardInfo.toModel(), RewardTable.createDefault());
        } catch (IllegalArgumentException e) {
            return null;
        } catch (ChestStateParser.ChestStateException e) {
            return null;
        }

    }

}
