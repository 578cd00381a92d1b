package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.contact.save.ContactSaver;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

/**
 * Builds the ContactSaver behind getContactSaver. It is fed the local repository and the
 * same shared contacts stream.
 */
final class ConversationReadFactory implements ServiceRegistry.Factory {

    private static final ConversationReadFactory INSTANCE = new ConversationReadFactory();

    private ConversationReadFactory() {

    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        return new ContactSaver(ContactModule.getContactRepository(),
                ContactModule.getContactsObservable());
    }
}
