package com.drabenex.pictionary.service.reward;

import com.c.a.f_2;

/**
 * State lives in static fields, so it is shared across the whole process and lost when the process
 * ends.
 */
public class VideoRewardCache {

    /**
     * Free-chest flag and chest-advance id are independent; changing one never touches the other.
     */
    private static boolean freeChestReadyToClaim = false;
    private static f_2<String> chestIdToClaim = f_2.a();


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
        return chestIdToClaim.c();
    }

    public static String getChestIdToClaim() {
        return chestIdToClaim.b();
    }

    public static void setChestAdvanceReadyToClaim(String rawChestId) {
        chestIdToClaim = f_2.b(rawChestId);
    }

    /**
     * Resets chestIdToClaim to the same value it starts with.
     */
    public static void setChestAdvanceClaimed() {
        chestIdToClaim = f_2.a();
    }

}
