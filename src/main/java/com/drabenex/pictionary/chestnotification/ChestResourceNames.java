/*
 * Builds resource name strings for chests by putting a two-digit tier code into a template. The
 * template is chosen from the chest's type or from its open and premium flags. Three methods
 * return fixed names that use code 00.
 */
package com.drabenex.pictionary.chestnotification;

import com.drabenex.pictionary.chest.Chest;

public class ChestResourceNames {
    public String chestStateName(Chest chest) {
        String template;

        // Type 1 gives opening, type 2 active, any other type locked; e.g. type 2 with "Tier-3"
        // gives "chest_03_active".
        switch (chest.getType()) {
            case 1:
                template = "chest_%s_opening";
                break;
            case 2:
                template = "chest_%s_active";
                break;
            default:
                template = "chest_%s_locked";
                break;
        }

        return String.format(template, tierCode(chest));
    }

    private String tierCode(Chest vo) {
        // Matching is exact and case-sensitive, unlike the prize lookup in
        // ChestNotificationScheduler. Unknown names give "01", and "Tier-initial" shares "04" with
        // Tier-4.
        switch (vo.getName()) {
            case "Tier-1":
                return "01";
            case "Tier-2":
                return "02";
            case "Tier-3":
                return "03";
            case "Tier-4":
            case "Tier-initial":
                return "04";
            case "Tier-5":
                return "05";
            default:
                return "01";
        }
    }

    public String popupName(Chest chest) {
        // Open is checked before premium; e.g. an unopened, non-premium Tier-5 chest gives
        // "chest_05_locked_popup".
        String template = chest.isOpened() ? "chest_%s_open" :
                chest.isPremium() ? "chest_%s_opening" : "chest_%s_locked";

        return String.format(template, tierCode(chest)) + "_popup";
    }

    public String openPopupName(Chest chest) {
        return String.format("chest_%s_open", tierCode(chest)) + "_popup";
    }

    public String activeName() {
        return "chest_00_active";
    }

    public String openingName() {
        return "chest_00_opening";
    }

    public String openPopupDefaultName() {
        return "chest_00_open_popup";
    }
}
