package com.drabenex.crackme.core.infrastructure.iq;

import io.b.d.f_2;

import org.jivesoftware.smack.packet.IQ;

final class IqSendConsumer implements f_2 {
    private final IqSender sender;

    private IqSendConsumer(IqSender sender) {
        this.sender = sender;
    }

    public static f_2 create(IqSender sender){
        return new IqSendConsumer(sender);
    }

    /**
     * Calls sendIfConnected rather than send, so resent IQs are neither given new ids nor stored
     * again.
     */
    @Override
    public void a(Object iq) {
        sender.sendIfConnected((IQ) iq);
    }
}
