package com.drabenex.pictionary.fragment.inventory;

import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

import java.util.List;

/**
 * The inventory (tools) tab (InventoryFragment) and its presenter (InventoryPresenter).
 */
public interface InventoryContract {

    interface View {

        void showTools(List<InventoryToolDto> tools);

        void clearTools();

        void setRefreshing(boolean refreshing);

        void trackToolLevels(List<InventoryToolDto> inventoryTools);

        void showPlayerLevelUp(PlayerLevelUp playerLevelUp);
    }

    interface Presenter {

        void loadInventory();

        void refresh();

        void startTutorial();

        void trackSessionStart();

        void destroy();

        void checkPendingLevelUp();
    }
}
