/*
 * Holds a player's balance as one CapitalDto per currency, keyed in a map that Gson writes under
 * "funds". A fund is copied when its currency first enters the wallet, so the wallet owns the
 * stored instances. Later additions and subtractions change those instances in place. Subtraction
 * checks the currency and canAfford first and routes a shortfall to Currency.throwNotEnough.
 */
package com.drabenex.pictionary.model.drabenex;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.storage.WalletStore;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet implements WalletStore, Serializable {

    @SerializedName("funds")
    private Map<Currency, CapitalDto> mFunds = new HashMap<>();

    public Wallet() {
    }

    /**
     * When two funds share a currency, the later one replaces the earlier rather than being
     * summed.
     */
    public Wallet(final Collection<CapitalDto> funds) {
        for (CapitalDto fund : funds) {
            mFunds.put(fund.getCurrency(), fund.copy());
        }
    }

    @Override
    public CapitalDto getCurrency(final Currency currency) {
        // Returns the stored instance itself, or null for a currency never added, so changes made
        // to it change the wallet.
        return mFunds.get(currency);
    }

    @Override
    public void setCurrency(final CapitalDto fund) {
        // Replaces any existing fund of that currency with a copy of the given one.
        mFunds.put(fund.getCurrency(), fund.copy());
    }

    @Override
    public void addCurrency(final CapitalDto fund) {
        // The first fund of a currency is kept as a copy, as the constructor keeps them. Later
        // funds of that currency accumulate into that copy.
        if (!mFunds.containsKey(fund.getCurrency())) {
            mFunds.put(fund.getCurrency(), fund.copy());
        } else {
            mFunds.get(fund.getCurrency()).add(fund);
        }
    }

    @Override
    public void substractCurrency(final CapitalDto fund) {
        if (!mFunds.containsKey(fund.getCurrency()) || !canAfford(fund)) {
            Currency.throwNotEnough(fund.getCurrency());
        }

        mFunds.get(fund.getCurrency()).substract(fund);
    }

    @Override
    public boolean canAfford(CapitalDto fund) {
        final CapitalDto currencyFunds = mFunds.get(fund.getCurrency());
        // A currency the wallet has never held gives false.
        return currencyFunds != null && currencyFunds.canPay(fund);
    }

    @Override
    public List<CapitalDto> getFunds() {
        // The list is new, but its elements are the wallet's own instances, in HashMap order.
        return new ArrayList<>(mFunds.values());
    }
}
