package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.contact.Contact;

final class ResultValueMapper implements com.c.a.a.e_2 {

    private static final ResultValueMapper INSTANCE = new ResultValueMapper();

    private ResultValueMapper() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contactObject) {
        return ((Contact) contactObject).getId();
    }
}
