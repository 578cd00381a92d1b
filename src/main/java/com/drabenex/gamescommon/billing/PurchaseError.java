package com.drabenex.gamescommon.billing;

/**
 * Why a purchase did not go through.
 */
public class PurchaseError {

    private final String message;

    public PurchaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
