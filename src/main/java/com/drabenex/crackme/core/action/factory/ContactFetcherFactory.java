/*
 * Registry factory that builds a ContactFetcher from the sync repository and the settings. Both
 * are looked up through the two service locators each time create runs, and one shared stateless
 * instance is handed out.
 */
package com.drabenex.crackme.core.action.factory;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.contact.save.ContactFetcher;

final class ContactFetcherFactory implements ServiceRegistry.Factory {
    private static final ContactFetcherFactory instance = new ContactFetcherFactory();

    private ContactFetcherFactory() {}

    public static ServiceRegistry.Factory getInstance() {
        return instance;
    }

    @Override
    public Object create() {
        return new ContactFetcher(ServiceLocator.getSyncRepository(), com.drabenex.crackme.core.c.i.di.ServiceLocator.getSettings());
    }
}
