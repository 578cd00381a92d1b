/*
 * Forwards a picked-contact result Intent to the fragment. onActivityResult wraps the non-null
 * result data in an Optional, and this consumer's accept casts it to Intent and calls
 * onContactPicked.
 */
package com.drabenex.crackme.conversations.view;

import android.content.Intent;

final class ContactPickedConsumer implements com.annimon.stream.function.Consumer {

    private final ConversationsFragment fragment;

    private ContactPickedConsumer(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    static com.annimon.stream.function.Consumer create(ConversationsFragment fragment) {
        return new ContactPickedConsumer(fragment);
    }

    @Override
    public void accept(Object intent) {
        fragment.onContactPicked((Intent) intent);
    }

}
