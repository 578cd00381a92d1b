package com.drabenex.crackme.core.config;

import com.c.a.a.e_2;

/**
 * Stateless, so one shared instance is enough.
 */
final class AccessTokenFunction implements e_2 {
    private static final AccessTokenFunction instance = new AccessTokenFunction();


    private AccessTokenFunction() {
    }


    public static e_2 getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object object) {
        // Input must be a ChatChange.
        return ((ChatChange) object).getAccessToken();
    }
}
