/*
 * A shared, stateless Function that casts its input to String and returns
 * SqliteMessageRepository.mapKey of it. A non-String input throws ClassCastException.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import com.annimon.stream.function.Function;

final class KeyMapper implements Function {

    private static final KeyMapper INSTANCE = new KeyMapper();

    private KeyMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SqliteMessageRepository.mapKey((String) o);
    }
}
