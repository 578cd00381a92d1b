/*
 * Provides one shared registry factory whose create never builds anything: every call throws a
 * RuntimeException, so a caller that reaches create gets that exception.
 */
package com.drabenex.crackme.chat.view.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class OptionsMenuFactory implements ServiceRegistry.Factory {

    private static final OptionsMenuFactory instance = new OptionsMenuFactory();

    private OptionsMenuFactory(){
    }

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        throw new RuntimeException("OptionsMenuConfiguration not found");
    }
}
