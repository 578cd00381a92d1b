package com.drabenex.gamescommon;

import com.drabenex.gamescommon.billing.PurchaseError;

/**
 * Outcome of a store purchase, for a shop screen.
 */
public interface BillingListener {

    void onBillingUnsupported();

    void onPurchaseError(PurchaseError error);

    void onApiVerificationException(Exception e);

    void onPurchaseSucceeded(String id);
}
