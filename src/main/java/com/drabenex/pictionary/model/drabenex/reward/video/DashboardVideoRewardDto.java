/*
 * Maps a video reward claim response into a ClaimResult. Each RewardDto becomes a Reward and any
 * that fail are skipped. The verified flag and the response code come from the optional callback
 * block.
 */
package com.drabenex.pictionary.model.drabenex.reward.video;

import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashboardVideoRewardDto implements ModelMapper<ClaimResult> {

    @SerializedName("rewards") private List<RewardDto> rewards;

    @SerializedName("callback-verification") private CallbackVerificationDto callbackVerification;

    @SerializedName("has_more_videos_available") private boolean hasMoreVideosAvailable;

    @Override
    public ClaimResult toModel() {
        // A null or empty rewards list throws IllegalStateException, so such a response never
        // yields a ClaimResult.
        Preconditions.checkState(rewards != null);
        Preconditions.checkState(rewards.size() > 0);

        // This local list shadows the field; this.rewards in the loop is the parsed DTO list.
        List<Reward> rewards = new ArrayList<>();
        for (RewardDto rewardDto : this.rewards) {

            // Any exception drops only that reward: three rewards with one null currency give two,
            // and if all fail the result is empty despite the checks above.
            try {
                rewards.add(rewardDto.toModel());
            } catch (Exception e) {
                // rewards that cannot be mapped are skipped
            }
        }

        // Without a callback block the claim counts as unverified and the response code is an
        // empty string.
        boolean isVerified = callbackVerification != null && callbackVerification.isSucceed();
        String responseCode = callbackVerification != null ? callbackVerification.getResponseCode() : "";
        return new ClaimResult(isVerified, responseCode, rewards, hasMoreVideosAvailable);
    }
}
