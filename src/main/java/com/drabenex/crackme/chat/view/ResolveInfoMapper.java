package com.drabenex.crackme.chat.view;

import android.content.pm.ResolveInfo;

/**
 * Stateless, so a single shared instance serves every caller.
 */
final class ResolveInfoMapper implements com.c.a.a.e_2 {

    private static final ResolveInfoMapper INSTANCE = new ResolveInfoMapper();

    private ResolveInfoMapper() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object arg) {
        // Throws ClassCastException for anything but a ResolveInfo. A null value passes the cast
        // unchanged.
        return ChatFragment.mapResolveInfo((ResolveInfo) arg);
    }
}
