/*
 * Adapts a WalletFacade to the stream Consumer interface: each accepted element is cast to
 * CapitalDto and passed to addCurrency, so a stream of capitals can be stored with forEach.
 */
package com.drabenex.pictionary.ui.dashboard;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.storage.WalletFacade;

final class CapitalDtoConsumer implements Consumer {
    private final WalletFacade capitalSink;

    private CapitalDtoConsumer(WalletFacade capitalSink) {
        this.capitalSink = capitalSink;
    }

    static Consumer of(WalletFacade capitalSink) {
        return new CapitalDtoConsumer(capitalSink);
    }

    @Override
    public void accept(Object capitalDto) {
        this.capitalSink.addCurrency((CapitalDto) capitalDto);
    }
}
