/*
 * Stateless singleton Annimon-stream mapping function that turns an
 * AckExtensionElement.ReadReceipt into its value, used by ChatMessageParser before it matches
 * receipts against the current user.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

final class AckValueFunction implements com.annimon.stream.function.Function {

    private static final AckValueFunction INSTANCE = new AckValueFunction();

    private AckValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) {
        // Any input that is not a ReadReceipt throws ClassCastException.
        return ((AckExtensionElement.ReadReceipt) input).getValue();
    }
}
