/*
 * Adds an id-based contact request to the ContactsService contract.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import com.drabenex.crackme.core.util.ContactsService;

public interface UserQueryClient extends ContactsService {

    void requestContacts(String... ids);
}
