/*
 * A stateless shared Function that turns a decimal String into a Long; a non-numeric or null input
 * throws NumberFormatException.
 */
package com.drabenex.crackme.core.media2;

import com.annimon.stream.function.Function;

final class ParseLongFunction implements Function {

    private static final ParseLongFunction instance = new ParseLongFunction();


    private ParseLongFunction() {
    }


    public static Function getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object object) {
        return Long.valueOf((String) object);
    }
}
