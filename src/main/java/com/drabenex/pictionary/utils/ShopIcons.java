/*
 * Chooses shop icons and price text for shop items and capitals. Coin and gem capitals get a
 * drawable name built from the location, the currency's resource section and an amount tier.
 * Copies currencies get the name without a tier, and any other currency gets NONE. Names are
 * resolved at runtime through ResourceUtils, so a missing drawable also yields 0.
 */
package com.drabenex.pictionary.utils;

import android.text.TextUtils;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.shop.Capital;
import com.drabenex.pictionary.model.shop.ShopItem;
import com.drabenex.pictionary.model.shop.ShopItemV2;
import com.drabenex.pictionary.view.IconButton;

import java.util.Locale;

public class ShopIcons {

    /**
     * Zero is never a valid resource id; getMarketIcon swaps it for R.drawable.empty.
     */
    private static final int NONE = 0;

    public static int getMarketPopupIcon(com.drabenex.pictionary.model.shop.ShopItem shopItem) {
        return getCapitalIcon(shopItem.getCurrencyInfo(), "market_popup");
    }

    public static int getMiniShopIcon(com.drabenex.pictionary.model.shop.ShopItem shopItem){
        return getCapitalIcon(shopItem.getCurrencyInfo(), "minishop");
    }

    private static int getCapitalIcon(CapitalDto capital, String location) {
        switch (capital.getCurrency()) {
            case COINS:
            case GEMS:
                return getIconWithAmount(capital, location);
            case BRUSH_COPIES:
            case CRAYON_COPIES:
            case PENCIL_COPIES:
            case ERASER_COPIES:
            case HIGHLIGHTER_COPIES:
            case FOUNTAIN_PEN_COPIES:
                return getCopiesIcon(capital, location);
            default:
                return NONE;
        }
    }

    private static int getIconWithAmount(CapitalDto capital, String location) {
        // Pattern "img_<location>_<section><tier>", e.g. location "market" with tier 3 gives
        // "img_market_" followed by the section and "3".
        return ResourceUtils.getDrawableId(
                "img_%s_%s%d",
                location,
                capital.getCurrency().getResourceSectionIdentifier(),
                getAmountTier(capital)
        );
    }

    private static int getCopiesIcon(CapitalDto capital, String location) {
        return ResourceUtils.getDrawableId(
                "img_%s_%s",
                location,
                capital.getCurrency().getResourceSectionIdentifier());
    }

    private static int getAmountTier(CapitalDto capital) {
        // Strict thresholds: 600 gems is tier 3, 100 gems tier 1 and 101 tier 2; 16 coins is tier
        // 2.
        switch (capital.getCurrency()) {
            case GEMS:
                if (capital.getAmount().intValue() > 5000) return 5;
                if (capital.getAmount().intValue() > 1500) return 4;
                if (capital.getAmount().intValue() > 550) return 3;
                if (capital.getAmount().intValue() > 100) return 2;
                return 1;
            case COINS:
                if (capital.getAmount().intValue() > 3500) return 5;
                if (capital.getAmount().intValue() > 1000) return 4;
                if (capital.getAmount().intValue() > 200) return 3;
                if (capital.getAmount().intValue() > 15) return 2;
                return 1;
            default:
                return 1;
        }
    }

    public static void bindShopItem(IconButton button, ShopItem shopItem) {
        // In-game items show the gem icon and the gem price truncated to an int; others show the
        // store's localized price with no icon.
        if (shopItem.isInGame()) {
            button.setDrawable(R.drawable.ic_general_gem_green);
            button.setText(String.valueOf((int)shopItem.getGemsPrice()));
        } else {
            button.setDrawable(null);
            button.setText(shopItem.getLocalizedProductPrice());
        }
    }

    public static int getIconForCapital(Capital capital) {
        // Only CASH gets the empty drawable; every other currency shows the gem icon.
        switch (capital.currency) {
            case CASH:
                return R.drawable.empty;
            default:
                return R.drawable.ic_general_gem_green;
        }
    }

    public static int getMarketIcon(Capital capital) {
        // The value is truncated to int before tiering, so 100.9 gems counts as 100 and lands in
        // tier 1.
        int icon = getCapitalIcon(new CapitalDto(capital.currency, (int) capital.value), "market");
        return icon == NONE ? R.drawable.empty : icon;
    }

    public static String getPriceText(ShopItemV2 item) {
        String result = PictionaryApplication.getInstance().getShopManager().getLocalizedPrice(item.getProductId());
        String formattedPrice = formatPrice(item);
        // The localized price from the shop manager wins; the formatted price is used only when
        // that is null or empty.
        return !TextUtils.isEmpty(result) ? result : formattedPrice;
    }

    private static String formatPrice(ShopItemV2 item) {
        switch (item.getPrice().currency) {
            case CASH:
                // CASH values print in English with two decimals and a trailing space, e.g. 4.99
                // becomes "$ 4.99 ".
                return String.format(Locale.ENGLISH, "$ %.2f ", item.getPrice().value);
            default:
                // Other currencies round to whole units in the default locale, e.g. 120.0 becomes
                // "120 ".
                return String.format("%.0f ", item.getPrice().value);
        }
    }
}
