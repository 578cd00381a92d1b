/*
 * Contract for reading, replacing, adding and subtracting per-currency CapitalDto amounts, and for
 * checking affordability; LocalWallet implements it and WalletFacade calls it.
 */
package com.drabenex.pictionary.storage;

import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;

import java.util.List;

public interface WalletStore {
    CapitalDto getCurrency(Currency currency);
    void setCurrency(CapitalDto capital);
    void addCurrency(CapitalDto capital);
    void substractCurrency(CapitalDto capital);
    boolean canAfford(CapitalDto capital);

    List<CapitalDto> getFunds();
}
