package com.drabenex.crackme.chat.view;

import android.support.v4.app.Fragment;

/**
 * Stateless, with one shared instance. Non-Fragment input throws ClassCastException.
 */
final class FragmentMapper implements com.c.a.a.e_2 {

    private static final FragmentMapper INSTANCE = new FragmentMapper();

    private FragmentMapper() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object arg) {
        return ChatActivity.mapFragment((Fragment) arg);
    }
}
