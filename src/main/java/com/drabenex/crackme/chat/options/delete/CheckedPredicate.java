/*
 * Shared stateless predicate whose test result is the Boolean passed in; a null argument throws
 * NullPointerException on unboxing.
 */
package com.drabenex.crackme.chat.options.delete;

final class CheckedPredicate implements com.annimon.stream.function.Predicate<Boolean> {

    private final static CheckedPredicate instance = new CheckedPredicate();

    private CheckedPredicate() { }

    public static com.annimon.stream.function.Predicate<Boolean> getInstance() {
        return instance;
    }

    @Override
    public boolean test(Boolean checked) {
        return checked;
    }

}
