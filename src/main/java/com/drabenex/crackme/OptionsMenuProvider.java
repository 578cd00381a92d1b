/*
 * Registry factory that, on each create call, passes the result of
 * ConversationMenuFactory.createBuilder() to the CrackmeBuilder's optionsMenu and returns what
 * that produces, reading optionsMenu at call time rather than at construction.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;
import com.drabenex.crackme.menu.factory.ConversationMenuFactory;

final class OptionsMenuProvider implements Factory {

    private final CrackmeBuilder builder;

    private OptionsMenuProvider(CrackmeBuilder builder) {
        this.builder = builder;
    }

    public static Factory of(CrackmeBuilder builder) {
        return new OptionsMenuProvider(builder);
    }

    @Override
    public Object create() {
        return builder.optionsMenu.create(ConversationMenuFactory.createBuilder());
    }
}
