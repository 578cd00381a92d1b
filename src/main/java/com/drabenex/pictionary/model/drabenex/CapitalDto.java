/*
 * Holds an amount of one currency, mapped by Gson and Serializable, with same-currency add,
 * subtract, affordability checks and conversion to a Reward. The currency is kept as its enum name
 * string and resolved through Currency.getFromIdentifier on each read, while the amount may arrive
 * under either the value or the amount key, value taking precedence.
 */
package com.drabenex.pictionary.model.drabenex;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapitalDto implements ModelMapper<Reward>, Serializable{

    @SerializedName("currency")
    private String currency;

    @SerializedName("value")
    private Integer value;

    @SerializedName("amount")
    private Integer amount;

    /**
     * Only the value field is filled, so amount stays null for objects built here.
     */
    public CapitalDto(Currency currency,int amount){
        this.currency = currency.name();
        this.value = amount;
    }

    public CapitalDto(Capital capital){
       this(Currency.getFromModel(capital.getCurrency()), capital.getAmount());
    }

    public Currency getCurrency(){
        return Currency.getFromIdentifier(currency);
    }

    // Falls back to the "amount" field when no "value" was set.
    public Integer getAmount(){
        if(value == null){
            // Caches the fallback into value so later arithmetic works on value; if both are null
            // the result is null and the arithmetic helpers throw NullPointerException on
            // unboxing.
            value = amount;
        }
        return value;
    }

    private void addToValue(int valueToAdd){
        value = getAmount() + valueToAdd;
    }

    private void subtractToValue(int valueToSubtract){
        value = getAmount() - valueToSubtract;
    }

    private void addAmount(Integer valueToAdd){
        addToValue(valueToAdd);
    }

    /**
     * Returns false and changes nothing when currencies differ; otherwise subtracts with no lower
     * bound, so 10 minus 30 leaves -20.
     */
    public boolean substract(CapitalDto capitalDto){
        if(capitalDto.getCurrency() != getCurrency())
            return false;

        subtractToValue(capitalDto.getAmount());
        return true;
    }

    public boolean add(CapitalDto capitalDto){
        if(capitalDto.getCurrency() != getCurrency())
            return false;

        addAmount(capitalDto.getAmount());
        return true;
    }

    public boolean canPay(CapitalDto payment) {
        // Example: holding 50 coins, a 30-coin payment gives true and a 30-gem payment gives
        // false.
        return (payment.getCurrency() == getCurrency() && payment.getAmount() <= getAmount());
    }

    public CapitalDto copy(){
        return new CapitalDto(getCurrency(), getAmount());
    }

    @Override
    public Reward toModel(){
        // Passes the raw currency string and turns any failure of the Reward constructor into
        // IllegalArgumentException.
        try {
            return new Reward(currency, getAmount());
        } catch (Exception e) {
            throw new IllegalArgumentException("Currency Info invalid");
        }
    }

    /**
     * True for any currency that resolves to none of COINS, GEMS or CASH.
     */
    public boolean hasToolCurrency(){
        Currency currency = Currency.getFromIdentifier(this.currency);
        return !Currency.COINS.equals(currency) && !Currency.GEMS.equals(currency) && !Currency.CASH.equals(currency);
    }
}
