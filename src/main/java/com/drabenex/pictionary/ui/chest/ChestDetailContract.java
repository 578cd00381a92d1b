/*
 * Declares the chest detail screen's presenter and view. The presenter takes lifecycle, video,
 * unlock, dismiss and cancel calls, and answers by pushing formatted text, a coin image, rewards
 * or an error to the view, or by closing it.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

import java.util.List;

public interface ChestDetailContract {

    interface ChestDetailPresenter {
        void start();

        void watchVideo();

        void showVideoRewardIfAvailable();

        void unlockChest();

        void requestVideo();

        void onDismiss();

        void onCancel();
    }

    interface ChestDetailView {
        void setFullScreen();

        void removeTitle();

        void showTimeToOpen(String time);

        void showChestType(String chestType);

        void showVideoReward();

        void showError(String error);

        void close();

        void showPrizeRange(String range);

        void showCopiesAmount(String copiesAmount);

        /**
         * Takes an image resource id, picked from the chest's minimum coin range.
         */
        void showCoinsImage(int imageResource);

        /**
         * Takes the rewards from an acceleration together with the current inventory tools; the
         * presenter passes an empty list rather than null when it has no inventory.
         */
        void showRewards(List<? extends CapitalDto> rewards, List<? extends InventoryToolDto> inventoryToolDtos);
    }
}
