/*
 * Holds the player's inventory tools and top bar as read by Gson. It exposes only tools whose
 * lowercased name is in ToolMapper.TOOLS, and counts how many of those a given wallet can upgrade
 * now.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class InventoryBoard implements Serializable {

    @SerializedName("inventory_tools")
    private List<InventoryToolDto> inventoryTools;

    @SerializedName("top_bar")
    private TopBar topBar;

    public List<InventoryToolDto> getInventoryTools() {
        return filterKnownTools(inventoryTools);
    }

    /**
     * Lowercasing with Locale.US keeps the lookup independent of the device locale.
     */
    public static List<InventoryToolDto> filterKnownTools(List<InventoryToolDto> list) {
        return Stream.of(list).filter((Predicate<InventoryToolDto>) item -> isKnownTool(item)).toList();
    }

    private static boolean isKnownTool(InventoryToolDto item) {
        return ToolMapper.TOOLS.contains(item.getToolName().toLowerCase(Locale.US));
    }

    public TopBar getTopBar() {
        return topBar;
    }

    /**
     * Counts a tool only if its ready_to_upgrade flag is set and the wallet covers every entry of
     * its upgrade cost. Unknown tools are removed first.
     */
    public int getUpgradeableToolsAmount(CapitalWallet wallet) {
        return (int) Stream.of(getInventoryTools())
                .filter((Predicate<InventoryToolDto>) item -> item.isReadyToUpgrade() && item.hasEnoughFounds(wallet))
                .count();
    }
}
