package com.drabenex.crackme.core.mapping;

final class OptionalPresentPredicate implements io.b.d.i_2 {

    private static final OptionalPresentPredicate INSTANCE = new OptionalPresentPredicate();

    private OptionalPresentPredicate() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object optionalObject) {
        return ((com.c.a.f_2) optionalObject).c();
    }
}
