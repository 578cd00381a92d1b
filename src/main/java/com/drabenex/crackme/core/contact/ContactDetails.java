/*
 * Read-only view of a contact together with its name, picture, status text and online flag.
 */
package com.drabenex.crackme.core.contact;

public interface ContactDetails {

    Contact getContact();

    String getName();

    String getPicture();

    String getStatus();

    boolean isOnline();
}
