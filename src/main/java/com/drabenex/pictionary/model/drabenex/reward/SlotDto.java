/*
 * Maps one reward board slot into an OptionalRewardCurrency wrapping a Chest. toModel checks for
 * the EMPTY state first. Otherwise it parses the state string, converts the reward info through
 * RewardInfoDto and builds a RewardTable from the forced-collect progression, one tier per
 * ProgressionSegmentResponseDto. A state the parser rejects yields an empty result instead of an
 * exception.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import android.support.v4.util.Pair;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.chest.state.ChestStateParser;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.chest.RewardTable;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.model.drabenex.response.ProgressionSegmentResponseDto;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SlotDto implements ModelMapper<OptionalRewardCurrency>, Serializable {

    @SerializedName("reward_id") private String rewardId;
    @SerializedName("state") private String state;
    @SerializedName("type") private String type;
    @SerializedName("time_to_open_in_millis") private long timeToOpenInMillis;
    /**
     * Server clock at response time, passed to Chest next to timeToOpenInMillis.
     */
    @SerializedName("current_time_in_millis") private long serverTimeMillis;
    @SerializedName("reward_info") private RewardInfoDto rewardInfo;
    @SerializedName("forced_collect_progression") private List<ProgressionSegmentResponseDto> progressionSegmentsGroup;

    @Override
    public OptionalRewardCurrency toModel() {
        // The check ignores case, so "empty" also returns early; an EMPTY slot never touches
        // rewardInfo or the progression.
        if (isEmpty()) {
            return OptionalRewardCurrency.empty();
        } else {
            // Only ChestStateException is caught here; a null rewardInfo still throws
            // NullPointerException out of toModel.
            try {
                return new OptionalRewardCurrency(new Chest(rewardId, new ChestStateParser().parseState(state), type,
                        timeToOpenInMillis, serverTimeMillis, rewardInfo.toModel(),
                        createForceCollectProgression(progressionSegmentsGroup)));
            } catch (ChestStateParser.ChestStateException e) {
                return OptionalRewardCurrency.empty();
            }
        }
    }

    /**
     * Each segment becomes one tier in list order, so segments of 3600 s with one price and 600 s
     * with two prices give two tiers. A missing list builds a table with no added tiers.
     */
    private RewardTable createForceCollectProgression(List<ProgressionSegmentResponseDto> progressionSegmentsGroup) {
        final RewardTable.Builder builder = new RewardTable.Builder();
        Stream.ofNullable(progressionSegmentsGroup)
                .map((Function<ProgressionSegmentResponseDto, Pair<Integer, List<Capital>>>) ProgressionSegmentResponseDto::toModel)
                .forEach(segment -> {
                    builder.addTier(segment.first, segment.second);
                });

        return builder.build();
    }

    private boolean isEmpty() {
        // A null state is not EMPTY, because equalsIgnoreCase(null) is false, so null goes on to
        // parseState.
        return "EMPTY".equalsIgnoreCase(state);
    }
}
