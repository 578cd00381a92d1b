/*
 * Receives purchase outcomes: success with the product id, or cancellation.
 */
package com.drabenex.pictionary.reporting.specialoffer;

public interface PresentationShopListener {
    void onPurchaseSucceeded(String productId);

    void onPurchaseCancelled();
}
