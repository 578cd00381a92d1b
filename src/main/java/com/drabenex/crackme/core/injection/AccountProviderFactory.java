/*
 * Supplies the ParticipantRepository that ServiceModule.getUserService() requests from
 * ServiceRegistry, through one eagerly created factory instance whose create() wraps the contacts
 * local source from ContactModule.
 */
package com.drabenex.crackme.core.injection;

import com.drabenex.crackme.core.contact.ContactModule;
import com.drabenex.crackme.core.infrastructure.participant.ParticipantRepository;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class AccountProviderFactory implements ServiceRegistry.Factory {

    private static final AccountProviderFactory INSTANCE = new AccountProviderFactory();

    private AccountProviderFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // SessionProviderFactory reaches this through getUserService(), so this repository can be
        // built while the conversation store is being created.
        return new ParticipantRepository(ContactModule.getContactsLocalSource());
    }
}
