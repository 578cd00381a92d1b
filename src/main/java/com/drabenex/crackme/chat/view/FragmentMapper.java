/*
 * Stateless singleton Function that maps a support-library Fragment to the result of
 * ChatActivity.asChatFragment.
 */
package com.drabenex.crackme.chat.view;

import android.support.v4.app.Fragment;

final class FragmentMapper implements com.annimon.stream.function.Function {

    /**
     * One shared instance is enough because the mapper keeps no fields.
     */
    private static final FragmentMapper INSTANCE = new FragmentMapper();

    private FragmentMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object arg) {
        return ChatActivity.asChatFragment((Fragment) arg);
    }
}
