package com.drabenex.crackme.core.mapping;

final class OptionalValueMapper implements io.b.d.g_2 {

    private static final OptionalValueMapper INSTANCE = new OptionalValueMapper();

    private OptionalValueMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object argument) {
        return ((com.c.a.f_2) argument).b();
    }
}
