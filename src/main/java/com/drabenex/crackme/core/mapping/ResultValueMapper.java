/*
 * Stateless shared function from the annimon stream library that maps a contact to its id, for use
 * with that library's map on contact streams.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;

final class ResultValueMapper implements com.annimon.stream.function.Function {

    private static final ResultValueMapper INSTANCE = new ResultValueMapper();

    private ResultValueMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contactObject) {
        return ((Contact) contactObject).getId();
    }
}
