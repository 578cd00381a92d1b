package com.drabenex.pictionary.data.price;

import com.drabenex.pictionary.capital.Capital;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceDto implements Serializable {

    @SerializedName("currency")
    private String currency;

    @SerializedName("amount")
    private int amount;

    /**
     * Both conversion and validity defer to Capital, so the price rules live there;
     * CardDetailMapper checks isValid before toModel.
     */
    public Capital toModel() {
        return Capital.create(currency, amount);
    }

    public boolean isValid() {
        return Capital.isValid(currency, amount);
    }
}
