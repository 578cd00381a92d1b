/*
 * Unwraps an annimon Optional with get. It relies on OptionalPresentFilter running first in
 * AccountStateProvider, since get on an empty Optional throws.
 */
package com.drabenex.crackme.core.mapping;

final class OptionalValueMapper implements io.reactivex.functions.Function {

    private static final OptionalValueMapper INSTANCE = new OptionalValueMapper();

    private OptionalValueMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object argument) {
        return ((com.annimon.stream.Optional) argument).get();
    }
}
