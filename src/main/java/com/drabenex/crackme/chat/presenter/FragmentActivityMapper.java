/*
 * Maps a FragmentActivity in a stream to the result of the static presenter call access$10400,
 * using one shared instance.
 */
package com.drabenex.crackme.chat.presenter;

import android.support.v4.app.FragmentActivity;

final class FragmentActivityMapper implements com.annimon.stream.function.Function {

    private static final FragmentActivityMapper instance = new FragmentActivityMapper();

    private FragmentActivityMapper() {

    }

    public static com.annimon.stream.function.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object o) {
        // No presenter is stored, because the target call is static and takes only the activity.
        return ChatPresenter.access$10400((FragmentActivity) o);
    }
}
