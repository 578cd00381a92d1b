/*
 * Adapts a wallet to the stream library's untyped Consumer, so each element passed to accept is
 * added to that wallet as currency.
 */
package com.drabenex.pictionary.fragment.chest;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.model.drabenex.CapitalDto;

final class CapitalDtoConsumer implements Consumer {

    private final WalletFacade userManager;

    private CapitalDtoConsumer(WalletFacade userManager) {
        this.userManager = userManager;
    }

    static Consumer create(WalletFacade userManager) {
        return new CapitalDtoConsumer(userManager);
    }

    @Override
    public void accept(Object capitalDto) {
        // The cast assumes every element is a CapitalDto; any other element type throws
        // ClassCastException here.
        userManager.addCurrency((CapitalDto) capitalDto);
    }
}
