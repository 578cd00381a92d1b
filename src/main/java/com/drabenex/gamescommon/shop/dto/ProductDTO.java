package com.drabenex.gamescommon.shop.dto;

import java.io.Serializable;

/**
 * A store product: its store id and its price.
 */
public class ProductDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String product_id;
    private float price;

    public String getProductId() {
        return product_id;
    }

    public void setProductId(String productId) {
        this.product_id = productId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
