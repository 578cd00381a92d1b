/*
 * The contract for a store of capital: spend it, add to it, or check whether a withdrawal is
 * covered. Every exception that withdraw declares is an unchecked subtype of
 * NotEnoughCapitalException.
 */
package com.drabenex.pictionary.capital;

import com.drabenex.pictionary.capital.exceptions.CapitalLimitException;
import com.drabenex.pictionary.capital.exceptions.NotEnoughCapitalException;
import com.drabenex.pictionary.capital.exceptions.UnknownCurrencyException;

public interface CapitalWallet {

    void withdraw(Capital capital)
            throws UnknownCurrencyException, CapitalLimitException, NotEnoughCapitalException;

    void deposit(Capital capital);

    boolean canAfford(Capital capital);

}
