/*
 * Holds the items to show in order and hands them out from the front, removing each one as it is
 * taken.
 */
package com.drabenex.pictionary.ui.video_reward;

import java.util.List;

public class RewardQueue {

    private List<RewardItem> rewardItems;

    public RewardQueue(List<RewardItem> rewards) {
        this.rewardItems = rewards;
    }

    public boolean hasRewards(){
        return !rewardItems.isEmpty();
    }

    public RewardItem nextReward() {
        // Removes from the list given to the constructor, so that list shrinks too; call this only
        // when hasRewards is true.
        return rewardItems.remove(0);
    }

    public static class RewardItem{

        private int imageResource;
        private String text;

        public RewardItem(int imageResource, String text) {
            this.imageResource = imageResource;
            this.text = text;
        }

        public int getImageResource(){
            return imageResource;
        }

        public String getText(){
            return text;
        }

    }

}
