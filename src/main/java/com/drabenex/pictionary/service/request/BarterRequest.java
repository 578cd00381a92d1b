/*
 * Request body holding the product id of a barter exchange.
 */
package com.drabenex.pictionary.service.request;

public class BarterRequest {

    private final String productId;

    public BarterRequest(String productId) {
        this.productId = productId;
    }

}
