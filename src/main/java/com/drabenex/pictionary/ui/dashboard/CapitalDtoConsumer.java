package com.drabenex.pictionary.ui.dashboard;

import com.c.a.a.d_2;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.storage.WalletFacade;

/**
 * Adds each CapitalDto it receives to the wallet. Any other argument type throws
 * ClassCastException.
 */
final class CapitalDtoConsumer implements d_2 {
    private final WalletFacade capitalSink;

    private CapitalDtoConsumer(WalletFacade capitalSink) {
        this.capitalSink = capitalSink;
    }

    static d_2 of(WalletFacade capitalSink) {
        return new CapitalDtoConsumer(capitalSink);
    }

    @Override
    public void accept(Object capitalDto) {
        this.capitalSink.addCurrency((CapitalDto) capitalDto);
    }
}
