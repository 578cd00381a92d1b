package com.drabenex.crackme.core.media2;

import com.c.a.a.e_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class ParseLongFunction implements e_2 {

    private static final ParseLongFunction instance = new ParseLongFunction();


    private ParseLongFunction() {
    }


    public static e_2 getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object object) {
        // Parses decimal text; "12" gives 12, and non-numeric text throws NumberFormatException.
        return Long.valueOf((String) object);
    }
}
