package com.drabenex.crackme.core.sync2;

import java.util.List;

import io.b.d.g_2;

/**
 * Maps any List to its size as a boxed Integer; an empty list gives 0.
 */
final class SizeMapper implements g_2 {

    private static final SizeMapper INSTANCE = new SizeMapper();

    private SizeMapper() {
    }

    public static g_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object object) {
        return ((List) object).size();
    }
}
