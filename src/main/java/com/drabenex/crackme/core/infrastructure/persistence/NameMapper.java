/*
 * A shared, stateless Function that casts its input to String and returns
 * SqliteMessageRepository.mapName of it. A non-String input throws ClassCastException.
 */
package com.drabenex.crackme.core.infrastructure.persistence;

import com.annimon.stream.function.Function;

final class NameMapper implements Function {

    private static final NameMapper INSTANCE = new NameMapper();

    private NameMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SqliteMessageRepository.mapName((String) o);
    }
}
