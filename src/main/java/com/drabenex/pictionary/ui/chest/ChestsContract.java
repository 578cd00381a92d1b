/*
 * Declares the chest list screen's contract. The presenter requests, reloads, collects and opens
 * chests and retries after failure. The view shows a chest, the free-reward result or the reward
 * container, or clears the shown chest.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.reward2.OptionalRewards;

public interface ChestsContract {
    
    interface ChestsView {
        void showChest(Chest chest);

        void showFreeReward(RoundRewards rewards);

        void showRewardContainer(OptionalRewards rewardContainerBoard);

        /**
         * The presenter calls this right before showChest when it shows the dashboard's free
         * chest.
         */
        void clearChest();
    }

    interface ChestsPresenter {
        void requestChests();

        void collectChest(Chest chest);

        void reloadChests(Chest chest);

        void openChest(Chest chest);

        void onRetry();
    }
}
