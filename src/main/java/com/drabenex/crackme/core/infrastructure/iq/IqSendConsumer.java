/*
 * Rx callback used by IqSender.resendPending to push each loaded IQ through sendIfConnected.
 */
package com.drabenex.crackme.core.infrastructure.iq;

import io.reactivex.functions.Consumer;

import org.jivesoftware.smack.packet.IQ;

final class IqSendConsumer implements Consumer {
    private final IqSender sender;

    private IqSendConsumer(IqSender sender) {
        this.sender = sender;
    }

    public static Consumer create(IqSender sender){
        return new IqSendConsumer(sender);
    }

    @Override
    public void accept(Object iq) throws Exception {
        // A non-IQ element throws ClassCastException here; the IQ is sent without being stored
        // again.
        sender.sendIfConnected((IQ) iq);
    }
}
