package com.drabenex.crackme;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.contact.ContactDetails;

/** The host's source of the logged-in player, as the chat tests hand it to the module. */
public final class TestPlayer implements ContactDetails {
    @Override
    public Contact getContact() {
        return new Contact("7", "me", "Me", null, null, 0, false, false, true, false);
    }

    @Override
    public String getName() {
        return "7";
    }

    @Override
    public String getPicture() {
        return "token";
    }

    @Override
    public String getStatus() {
        return "key=token";
    }

    @Override
    public boolean isOnline() {
        return true;
    }
}
