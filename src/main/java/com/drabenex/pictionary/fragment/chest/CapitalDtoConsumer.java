package com.drabenex.pictionary.fragment.chest;

import com.c.a.a.d_2;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.model.drabenex.CapitalDto;

/**
 * Credits each CapitalDto it receives to the wallet.
 */
final class CapitalDtoConsumer implements d_2 {

    private final WalletFacade userManager;

    private CapitalDtoConsumer(WalletFacade userManager) {
        this.userManager = userManager;
    }

    static d_2 create(WalletFacade userManager) {
        return new CapitalDtoConsumer(userManager);
    }

    @Override
    public void accept(Object capitalDto) {
        // Any element that is not a CapitalDto fails with ClassCastException.
        userManager.addCurrency((CapitalDto) capitalDto);
    }
}
