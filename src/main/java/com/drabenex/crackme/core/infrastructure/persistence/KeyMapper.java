package com.drabenex.crackme.core.infrastructure.persistence;

import com.c.a.a.e_2;

/**
 * It holds no state, so one shared instance serves all callers, and the input must be a String.
 */
final class KeyMapper implements e_2 {

    private static final KeyMapper INSTANCE = new KeyMapper();

    private KeyMapper() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SqliteMessageRepository.mapKey((String) o);
    }
}
