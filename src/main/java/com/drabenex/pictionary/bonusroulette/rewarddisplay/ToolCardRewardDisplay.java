/*
 * Handles positive rewards in any currency other than coins or gems, and picks a popup image and a
 * collect image for each tool currency.
 */
package com.drabenex.pictionary.bonusroulette.rewarddisplay;

import android.content.res.Resources;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.data.reward.Currency;

import java.util.HashMap;
import java.util.Map;

public class ToolCardRewardDisplay implements RewardDisplay {

    /**
     * Static and filled once when the class loads, so all instances share it. A currency that is
     * not a key here falls back to the generic tool card icon.
     */
    private static Map<Currency, Integer> popupDrawables = new HashMap<>();

    static {
        popupDrawables.put(Currency.BRUSH_COPIES, R.drawable.tool_brush_popup);
        popupDrawables.put(Currency.CRAYON_COPIES, R.drawable.tool_crayon_popup);
        popupDrawables.put(Currency.ERASER_COPIES, R.drawable.tool_eraser_popup);
        popupDrawables.put(Currency.HIGHLIGHTER_COPIES, R.drawable.tool_highlighter_popup);
        popupDrawables.put(Currency.PEN_COPIES, R.drawable.tool_pen_popup);
        popupDrawables.put(Currency.PENCIL_COPIES, R.drawable.tool_pencil_popup);
        popupDrawables.put(Currency.ZOOM_COPIES, R.drawable.tool_zoom_popup);
    }

    /**
     * Has the same keys as popupDrawables and gives the image for the collect view instead.
     */
    private static Map<Currency, Integer> collectDrawables = new HashMap<>();

    static {
        collectDrawables.put(Currency.BRUSH_COPIES, R.drawable.tool_brush_collect);
        collectDrawables.put(Currency.CRAYON_COPIES, R.drawable.tool_crayon_collect);
        collectDrawables.put(Currency.ERASER_COPIES, R.drawable.tool_eraser_collect);
        collectDrawables.put(Currency.HIGHLIGHTER_COPIES, R.drawable.tool_highlighter_collect);
        collectDrawables.put(Currency.PEN_COPIES, R.drawable.tool_pen_collect);
        collectDrawables.put(Currency.PENCIL_COPIES, R.drawable.tool_pencil_collect);
        collectDrawables.put(Currency.ZOOM_COPIES, R.drawable.tool_zoom_collect);
    }

    /**
     * Written only by matches, so both drawable getters reflect the last reward passed to matches
     * on this instance. Before the first matches call it is null, and containsKey returns false,
     * so the getters return the generic icon.
     */
    private Currency currency;

    @Override
    public int getPopupDrawable() {
        // Checking containsKey first avoids unboxing a null Integer for a currency that has no
        // entry.
        if (popupDrawables.containsKey(currency)) {
            return popupDrawables.get(currency);
        }
        return R.drawable.ico_card_tool;
    }

    @Override
    public int getCollectDrawable() {
        if (collectDrawables.containsKey(currency)) {
            return collectDrawables.get(currency);
        }
        return R.drawable.ico_card_tool;
    }

    @Override
    public boolean matches(Capital reward) {
        // Remembers the currency so the drawable lookups can use it.
        currency = Currency.getFromModel(reward.getCurrency());
        // Zero amounts are left to the empty display. For example, 3 pencil copies match here, but
        // 3 coins and 0 pencil copies do not.
        return !Currency.COINS.equals(currency) && !Currency.GEMS.equals(currency) && reward.getAmount() > 0;
    }

    @Override
    public String getMessage(Capital reward, Resources resources) {
        // As in the other displays, the amount both picks the plural form and fills it.
        return resources.getQuantityString(R.plurals.x_toolcard, reward.getAmount(), reward.getAmount());
    }
}
