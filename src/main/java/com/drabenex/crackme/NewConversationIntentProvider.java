/*
 * Stateless singleton registry factory; each create call looks up the current CrackmeBuilder
 * instance and returns its newConversationIntent field, so nothing is captured at construction.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class NewConversationIntentProvider implements Factory {

    private static final NewConversationIntentProvider INSTANCE = new NewConversationIntentProvider();

    private NewConversationIntentProvider() {
    }

    public static Factory instance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        return CrackmeBuilder.getInstance().newConversationIntent;
    }
}
