/*
 * Starts product purchases; outcomes go to listeners registered through addListener, not to the
 * caller.
 */
package com.drabenex.pictionary.reporting.specialoffer;

public interface PresentationShopManager {

    void purchaseProduct(String productId);

    void addListener(PresentationShopListener listener);

    void removeListener(PresentationShopListener listener);
}
