/*
 * Declares a serializable media reference with a path, a name, a local flag and a contact.
 */
package com.drabenex.crackme.core.media3;

import com.drabenex.crackme.core.contact.Contact;

import java.io.Serializable;

public interface MessageMedia extends Serializable {
    String getPath();

    Contact getContent();

    boolean isLocal();

    String getName();
}
