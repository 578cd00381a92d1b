/*
 * Pairs a Contact with a role string; two participants are equal only when their contacts share an
 * id and their roles match.
 */
package com.drabenex.crackme.core.conversation;

import com.drabenex.crackme.core.contact.Contact;

public class Participant {

    private Contact contact;
    /**
     * The constructor always overwrites this initial value, so of() yields "member" and the
     * constructor yields whatever role it is given.
     */
    private String role = "default";

    public Participant(Contact contact, String role) {
        this.contact = contact;
        this.role = role;
    }

    public Contact getContact() {
        return contact;
    }

    public String getContactId() {
        return contact.getId();
    }

    public static Participant of(Contact contact) {
        return new Participant(contact, "member");
    }

    /**
     * Compares the given id with the contact's id; a null argument throws NullPointerException.
     */
    public boolean isContactId(String id) {
        return id.equals(this.contact.getId());
    }

    public String getDisplayName() {
        return contact.getDisplayName();
    }

    public String getRole() {
        return role;
    }

    public long getLastActivity() {
        return contact.getLastActivity();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof Participant)) {
            return false;
        }

        Participant that = (Participant) o;

        // Contact equality is by id, so the same user as "member" and as "default" counts as two
        // different participants.
        return that.contact.equals(this.contact) && that.role.equals(this.role);
    }

    @Override
    public String toString() {
        return "Participant{" +
                "role='" + role + '\'' +
                ", contact=" + contact +
                '}';
    }
}
