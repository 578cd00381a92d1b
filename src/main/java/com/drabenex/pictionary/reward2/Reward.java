/*
 * Serializable amount of one currency, named by an identifier string; isGems and isCoins resolve
 * that identifier through Currency.
 */
package com.drabenex.pictionary.reward2;

import com.drabenex.pictionary.data.reward.Currency;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public class Reward implements Serializable {
    private int amount;
    private String identifier;

    public Reward(String identifier, int amount) {
        boolean positiveAmount = false;
        // Guava checkArgument throws IllegalArgumentException, so a null identifier or an amount
        // of zero or less never constructs.
        Preconditions.checkArgument(identifier != null);
        if (amount > 0) {
            positiveAmount = true;
        }
        Preconditions.checkArgument(positiveAmount);
        this.identifier = identifier;
        this.amount = amount;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public int getAmount() {
        return this.amount;
    }

    /**
     * Skips the constructor's positive check, so any int can be stored here.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isGems() {
        return Currency.GEMS.equals(Currency.getFromIdentifier(this.identifier));
    }

    public boolean isCoins() {
        return Currency.COINS.equals(Currency.getFromIdentifier(this.identifier));
    }
}
