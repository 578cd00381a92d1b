package com.drabenex.crackme.core.infrastructure.persistence;

import com.c.a.a.e_2;

/**
 * It holds no state, so one shared instance is reused, and the input must be a String.
 */
final class NameMapper implements e_2 {

    private static final NameMapper INSTANCE = new NameMapper();

    private NameMapper() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SqliteMessageRepository.mapName((String) o);
    }
}
