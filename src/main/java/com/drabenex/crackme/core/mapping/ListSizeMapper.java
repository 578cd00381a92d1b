/*
 * Stateless shared function that maps any List to its element count, boxed as an Integer.
 * ItemCountProvider uses it to count user ids.
 */
package com.drabenex.crackme.core.mapping;

import java.util.List;

final class ListSizeMapper implements io.reactivex.functions.Function {

    private static final ListSizeMapper INSTANCE = new ListSizeMapper();

    private ListSizeMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contacts) {
        return ((List<?>) contacts).size();
    }
}
