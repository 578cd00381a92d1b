package com.drabenex.pictionary.data.shop2;

/**
 * Every product reports a title and a fixed type string such as CURRENCY, UPGRADE_TOOL or NO_ADS.
 */
public abstract interface ShopProduct {

    Types TYPES = Types.INSTANCE;

    public abstract String getTitle();

    public abstract String getType();

    // Single shared instance exposed through the interface constant
    public static final class Types {

        static final Types INSTANCE = new Types();

        private Types() {
        }
    }
}
