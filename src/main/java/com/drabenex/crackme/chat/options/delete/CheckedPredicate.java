package com.drabenex.crackme.chat.options.delete;

final class CheckedPredicate implements com.c.a.a.g_2<Boolean> {

    private final static CheckedPredicate instance = new CheckedPredicate();

    private CheckedPredicate() { }

    public static com.c.a.a.g_2<Boolean> getInstance() {
        return instance;
    }

    @Override
    public boolean test(Boolean checked) {
        return checked;
    }

}
