/*
 * Turns a claim result into a queue of items for display. It pairs each reward whose identifier
 * has a registered drawable with a "+amount" label. Rewards whose identifiers are not in the table
 * are dropped, so the queue can be empty.
 */
package com.drabenex.pictionary.ui.video_reward;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.data.reward.model.ClaimResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrizeIconMapper {

    /**
     * Keys are matched exactly against a reward's identifier. The table is static and shared by
     * all instances, and pen and pencil copies use the same drawable.
     */
    static Map<String, Integer> iconsByCurrency = new HashMap<>();

    static {
        iconsByCurrency.put("COINS", R.drawable.ic_chestpopup_coins1);
        iconsByCurrency.put("GEMS", R.drawable.img_market_gems1);

        iconsByCurrency.put("PEN-COPIES", R.drawable.img_gameplay_tool_opponent_pencil);
        iconsByCurrency.put("PENCIL-COPIES", R.drawable.img_gameplay_tool_opponent_pencil);
        iconsByCurrency.put("ERASER-COPIES", R.drawable.img_gameplay_tool_opponent_eraser);
        iconsByCurrency.put("CRAYON-COPIES", R.drawable.img_gameplay_tool_opponent_crayon);
        iconsByCurrency.put("HIGHLIGHTER-COPIES", R.drawable.img_gameplay_tool_opponent_highlighter);
        iconsByCurrency.put("FOUNTAIN-PEN-COPIES", R.drawable.img_gameplay_tool_opponent_fountain_pen);
    }

    public RewardQueue buildRewardQueue(ClaimResult result) {
        // Keeps only rewards with a known icon and turns them into queue items
        List rewardItems = com.annimon.stream.Stream.of(result.getRewards())
                .filter((Predicate<Reward>) reward -> iconsByCurrency.containsKey(reward.getIdentifier()))
                .map((Function<Reward, RewardQueue.RewardItem>) reward -> new RewardQueue.RewardItem(iconsByCurrency.get(reward.getIdentifier()).intValue(), "+" + reward.getAmount()))
                .collect(com.annimon.stream.Collectors.toList());

        // Items keep the order of result.getRewards().
        return new RewardQueue(rewardItems);
    }
}
