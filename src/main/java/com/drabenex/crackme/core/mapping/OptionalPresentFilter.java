package com.drabenex.crackme.core.mapping;

final class OptionalPresentFilter implements io.b.d.i_2 {

    private static final OptionalPresentFilter INSTANCE = new OptionalPresentFilter();

    private OptionalPresentFilter() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object argument) {
        return ((com.c.a.f_2) argument).c();
    }
}
