package com.drabenex.pictionary.model.drabenex.tool;

import com.c.a.a.g_2;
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

    /**
     * Filters on every call, so tools missing from ToolMapper.TOOLS never reach callers.
     */
    public List<InventoryToolDto> getInventoryTools() {
        return filterKnownTools(inventoryTools);
    }

    public static List<InventoryToolDto> filterKnownTools(List<InventoryToolDto> list) {
        return com.c.a.g_2.a(list).a((g_2<InventoryToolDto>) item -> isKnownTool(item)).f();
    }

    private static boolean isKnownTool(InventoryToolDto item) {
        // A null tool name throws here. Locale.US keeps lowercasing stable across device locales.
        return ToolMapper.TOOLS.contains(item.getToolName().toLowerCase(Locale.US));
    }

    public TopBar getTopBar() {
        return topBar;
    }

    /**
     * Only known tools are counted. Because of the &&, the wallet is checked only for tools
     * already ready to upgrade.
     */
    public int getUpgradeableToolsAmount(CapitalWallet wallet) {
        return (int) com.c.a.g_2.a(getInventoryTools())
                .a((g_2<InventoryToolDto>) item -> item.isReadyToUpgrade() && item.hasEnoughFounds(wallet))
                .g();
    }
}
