/*
 * Non-null list of possibly empty chest slots with two lookups: whether any present chest is a
 * premium one other than a given chest, and the first present chest with a given id.
 */
package com.drabenex.pictionary.reward2;

import com.drabenex.pictionary.chest.Chest;
import com.google.common.base.Preconditions;

import java.util.List;

public class OptionalRewards {
    private final List<OptionalRewardCurrency> rewards;

    public OptionalRewards(List<OptionalRewardCurrency> list) {
        this.rewards = Preconditions.checkNotNull(list);
    }

    /**
     * Counts slots, not chests, so a list holding only empty slots is not empty here.
     */
    public boolean isEmpty() {
        return this.rewards.size() == 0;
    }

    public List<OptionalRewardCurrency> getRewards() {
        return this.rewards;
    }

    /**
     * Returns false whenever chest is null. Otherwise, e.g. slots [empty, A premium] checked
     * against chest B give true, but against A give false.
     */
    public boolean hasRewardOtherThan(Chest chest) {
        for (OptionalRewardCurrency optionalRewardCurrency : this.rewards) {
            if (chest != null && !optionalRewardCurrency.isEmpty() && !optionalRewardCurrency.getCurrency().equals(chest) && optionalRewardCurrency.getCurrency().isPremium()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chest's id is the receiver of equals, so a null chestId matches nothing rather than
     * throwing.
     */
    public com.annimon.stream.Optional<Chest> findByIdentifier(final String chestId) {
        // Empty slots are dropped before getCurrency runs; the result is the first match in list
        // order, or an empty Optional.
        return com.annimon.stream.Stream.of(this.rewards)
                .filterNot((com.annimon.stream.function.Predicate<OptionalRewardCurrency>) OptionalRewardCurrency::isEmpty)
                .map((com.annimon.stream.function.Function<OptionalRewardCurrency, Chest>) OptionalRewardCurrency::getCurrency)
                .filter((com.annimon.stream.function.Predicate<Chest>) chest -> chest.getChestId().equals(chestId))
                .findFirst();
    }
}
