/*
 * Shared Rx mapper that replaces a list with its element count, boxed as an Integer; an empty list
 * yields 0.
 */
package com.drabenex.crackme.core.sync2;

import java.util.List;

import io.reactivex.functions.Function;

final class SizeMapper implements Function {

    private static final SizeMapper INSTANCE = new SizeMapper();

    private SizeMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((List) object).size();
    }
}
