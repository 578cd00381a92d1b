/*
 * Turns a list of chest tier names into five drawable ids for a progress row. Each slot takes its
 * tier from the list by position: slots 0 to 3 use the plain chest map and slot 4 the win map.
 * Unknown tiers and slots past the list's end fall back to fixed images. Both maps are built per
 * instance by field initializers, before the constructor body runs. The two indices are only
 * stored and returned.
 */
package com.drabenex.pictionary.reward2;

import com.drabenex.pictionary.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChestProgressImages {
    private final int alreadyEarnedRewardIndex;
    private final List<String> chestsTierList;
    /**
     * Keys are tier names; "Tier-initial" doubles as the fallback for any tier not listed here.
     */
    private final Map<String, Integer> chestImages = buildChestImages();
    private final int currentRewardIndex;
    private final Map<String, Integer> winChestImages = buildWinChestImages();

    public ChestProgressImages(List<String> chestsTierList, int alreadyEarnedRewardIndex, int currentRewardIndex) {
        this.chestsTierList = chestsTierList;
        this.alreadyEarnedRewardIndex = alreadyEarnedRewardIndex;
        this.currentRewardIndex = currentRewardIndex;
    }

    public int getAlreadyEarnedRewardIndex() {
        return this.alreadyEarnedRewardIndex;
    }

    public int getCurrentRewardIndex() {
        return this.currentRewardIndex;
    }

    /**
     * Always five slots, whatever the list length. Example: ["Tier-2", "Tier-9"] gives iron, gold
     * (the unknown tier falls back to "Tier-initial"), wooden, wooden, silver win.
     */
    public int[] getImageIds() {
        int[] imageIds = new int[5];
        for (int i = 0; i < 5; i++) {
            imageIds[i] = imageForIndex(i);
        }
        return imageIds;
    }

    /**
     * getImageIds reads the list's size, so it needs a non-null list; this reports whether that
     * holds.
     */
    public boolean hasTiers() {
        return this.chestsTierList != null;
    }

    // The last slot (index 4) shows the "win" variant of its tier's chest
    private int imageForIndex(int i) {
        // Slots past the end of a short list get defaultImageForIndex instead of a tier image.
        if (i >= this.chestsTierList.size() || i < 0) {
            return defaultImageForIndex(i);
        }
        return i == 4 ? winImageForTier(this.chestsTierList.get(i)) : imageForTier(this.chestsTierList.get(i));
    }

    private int winImageForTier(String tier) {
        // An unknown tier in the last slot falls back to the "Tier-1" win image.
        return this.winChestImages.containsKey(tier) ? this.winChestImages.get(tier).intValue() : this.winChestImages.get("Tier-1").intValue();
    }

    private int imageForTier(String tier) {
        return this.chestImages.containsKey(tier) ? this.chestImages.get(tier).intValue() : this.chestImages.get("Tier-initial").intValue();
    }

    private Map<String, Integer> buildChestImages() {
        Map<String, Integer> hashMap = new HashMap<>();
        hashMap.put("Tier-initial", Integer.valueOf(R.drawable.reward_progression_chest_gold));
        hashMap.put("Tier-1", Integer.valueOf(R.drawable.reward_progression_chest_wooden));
        hashMap.put("Tier-2", Integer.valueOf(R.drawable.reward_progression_chest_iron));
        hashMap.put("Tier-3", Integer.valueOf(R.drawable.reward_progression_chest_silver));
        hashMap.put("Tier-4", Integer.valueOf(R.drawable.reward_progression_chest_gold));
        hashMap.put("Tier-5", Integer.valueOf(R.drawable.reward_progression_chest_magic));
        return hashMap;
    }

    private Map<String, Integer> buildWinChestImages() {
        Map<String, Integer> hashMap = new HashMap<>();
        hashMap.put("Tier-1", Integer.valueOf(R.drawable.reward_progression_chest_wooden_win));
        hashMap.put("Tier-2", Integer.valueOf(R.drawable.reward_progression_chest_silver_win));
        hashMap.put("Tier-3", Integer.valueOf(R.drawable.reward_progression_chest_silver_win));
        hashMap.put("Tier-4", Integer.valueOf(R.drawable.reward_progression_chest_gold_win));
        hashMap.put("Tier-5", Integer.valueOf(R.drawable.reward_progression_chest_magic_win));
        return hashMap;
    }

    private int defaultImageForIndex(int i) {
        return i >= 4 ? R.drawable.reward_progression_chest_silver_win : R.drawable.reward_progression_chest_wooden;
    }
}
