package com.drabenex.crackme.core.mapping;

final class OptionalValueExtractor implements io.b.d.g_2 {

    private static final OptionalValueExtractor INSTANCE = new OptionalValueExtractor();

    private OptionalValueExtractor() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object fOptional) {
        return ((com.c.a.f_2) fOptional).b();
    }
}
