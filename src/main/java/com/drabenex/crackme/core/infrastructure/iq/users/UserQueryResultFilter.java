/*
 * Stateless filter that accepts only stanzas already parsed as UserQueryResponse, shared as a
 * single instance.
 */
package com.drabenex.crackme.core.infrastructure.iq.users;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

final class UserQueryResultFilter implements StanzaFilter {

    /**
     * One shared instance is enough because accept reads no fields.
     */
    private static final UserQueryResultFilter INSTANCE = new UserQueryResultFilter();

    private UserQueryResultFilter() {
    }

    public static StanzaFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof UserQueryResponse;
    }
}
