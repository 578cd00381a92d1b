/*
 * Casts each received value to String and passes it to the stored ContactRemover's removeContact;
 * it works on the strings alone and keeps no presenter reference.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.mapping.ContactRemover;

final class ConversationStoreConsumer implements Consumer {

    private final ContactRemover store;

    private ConversationStoreConsumer(ContactRemover store) {
        this.store = store;
    }

    public static Consumer create(ContactRemover store) {
        return new ConversationStoreConsumer(store);
    }

    @Override
    public void accept(Object o) {
        store.removeContact((String) o);
    }

}
