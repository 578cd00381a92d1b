/*
 * Common view of an in-game barter item or a cash purchase. Each implementation answers the
 * methods that do not apply with 0, null or false.
 */
package com.drabenex.pictionary.model.shop;

import com.drabenex.pictionary.model.drabenex.CapitalDto;

import java.io.Serializable;
import java.util.Date;

public interface ShopItem extends Serializable {

    String getId();

    int getAmount();

    /**
     * Price in gems for barter items; implementations without one return 0.
     */
    float getGemsPrice();

    float getPrice();

    String getImage();

    Date getDueDate();

    CapitalDto getCurrencyInfo();

    CapitalDto getCost();

    /**
     * Decides whether ShopItemV2Mapper grants COINS (true) or GEMS (false).
     */
    boolean isInGame();

    String getLocalizedProductPrice();

    boolean isPromoted();

}
