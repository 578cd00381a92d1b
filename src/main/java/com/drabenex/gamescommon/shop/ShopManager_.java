package com.drabenex.gamescommon.shop;

import android.content.Context;

/**
 * The generated name callers use for the ShopManager singleton.
 */
public final class ShopManager_ {

    private ShopManager_() {
    }

    public static ShopManager getInstance_(Context context) {
        return ShopManager.getInstance(context);
    }
}
