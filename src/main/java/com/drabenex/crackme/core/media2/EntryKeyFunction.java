package com.drabenex.crackme.core.media2;

import com.c.a.a.e_2;

import java.util.Map;

/**
 * Stateless, so one shared instance is enough.
 */
final class EntryKeyFunction implements e_2 {

    private static final EntryKeyFunction instance = new EntryKeyFunction();


    private EntryKeyFunction() {
    }


    public static e_2 getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object input) {
        // Input must be a Map.Entry.
        return ((Map.Entry) input).getKey();
    }
}
