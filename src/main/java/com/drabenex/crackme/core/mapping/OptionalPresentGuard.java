package com.drabenex.crackme.core.mapping;

final class OptionalPresentGuard implements io.b.d.i_2 {

    private static final OptionalPresentGuard INSTANCE = new OptionalPresentGuard();

    private OptionalPresentGuard() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object fOptional) {
        return ((com.c.a.f_2) fOptional).c();
    }
}
