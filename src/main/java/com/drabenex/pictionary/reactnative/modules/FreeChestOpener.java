/*
 * Opens the free-chest screen once the player's inventory has been fetched. When the board
 * arrives, each tool's copy count is reduced by the matching round rewards. Then an activity is
 * started with a RewardQueue built from the rewards and the adjusted tools, an analytics event is
 * tracked and an event is posted. The callback runs only when loading succeeds, so a failed fetch
 * opens nothing.
 */
package com.drabenex.pictionary.reactnative.modules;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.chest.state.RewardQueue;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.fragment.chest.FreeChestOpenActivity;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

import java.util.List;

public class FreeChestOpener {
    private static final AnalyticsTracker analytics = new AnalyticsTracker();

    public static void openFreeChest(TimeProvider timeProvider, RoundRewards roundRewards, Context context) {
        new InventoryBoardFetcher(timeProvider).fetchInventory(
                board -> {
                    List<InventoryToolDto> inventoryTools = board.getInventoryTools();
                    // Subtraction happens before the queue is built, so the RewardQueue receives
                    // tool counts with this round's rewards already removed.
                    subtractCopies(roundRewards, inventoryTools);
                    context.startActivity(FreeChestOpenActivity.createIntent(context, new RewardQueue(roundRewards, inventoryTools)));
                    analytics.trackEventV();
                    EventPoster.postNullInventory();
                }
        );
    }

    private static void subtractCopies(RoundRewards roundRewards, List<InventoryToolDto> inventoryTools) {
        for (Reward reward : roundRewards.getRewards()) {
            for (InventoryToolDto inventoryTool : inventoryTools) {
                // A reward matches a tool when its identifier equals the tool name plus "-COPIES",
                // e.g. tool "X" matches reward "X-COPIES". The break means each reward reduces
                // only the first matching tool.
                if ((inventoryTool.getToolName() + "-COPIES").equals(reward.getIdentifier())) {
                    inventoryTool.substractCopies(reward.getAmount());
                    break;
                }
            }
        }
    }
}
