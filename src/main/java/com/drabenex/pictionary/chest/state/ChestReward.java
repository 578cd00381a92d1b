/*
 * Uniform read-only view of a chest reward, whether currency or tool, for display.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

public interface ChestReward {

    boolean isToolReward();

    int getPlayerCopies();

    int getCopiesRequired();

    int getIconResId();

    int getSoundResId();

    int getAmount();

    InventoryToolDto getTool();

}
