/*
 * Process-wide static flags recording whether a free chest reward and a chest advance, by chest
 * id, are waiting to be claimed. The setters mark each one ready and the claimed methods reset it;
 * there is no synchronization.
 */
package com.drabenex.pictionary.service.reward;

import com.annimon.stream.Optional;

public class VideoRewardCache {

    private static boolean freeChestReadyToClaim = false;
    private static Optional<String> chestIdToClaim = Optional.empty();


    public static boolean isFreeChestRewardReadyToClaim() {
        return freeChestReadyToClaim;
    }

    public static void setFreeChestReadyToClaim() {
        freeChestReadyToClaim = true;
    }

    public static void setFreeChestRewardClaimed() {
        freeChestReadyToClaim = false;
    }

    public static boolean isChestAdvanceReadyToClaim() {
        return chestIdToClaim.isPresent();
    }

    /**
     * Call only after `isChestAdvanceReadyToClaim` returns true, since `get` on an empty
     * `Optional` throws.
     */
    public static String getChestIdToClaim() {
        return chestIdToClaim.get();
    }

    /**
     * A null id clears any pending advance, the same as `setChestAdvanceClaimed`.
     */
    public static void setChestAdvanceReadyToClaim(String rawChestId) {
        chestIdToClaim = Optional.ofNullable(rawChestId);
    }

    public static void setChestAdvanceClaimed() {
        chestIdToClaim = Optional.empty();
    }

}
