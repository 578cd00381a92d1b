package com.drabenex.crackme.core.mapping;

import java.util.List;

final class ListSizeMapper implements io.b.d.g_2 {

    private static final ListSizeMapper INSTANCE = new ListSizeMapper();

    private ListSizeMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object contacts) {
        return ((List<?>) contacts).size();
    }
}
