package com.drabenex.crackme.chat.view;

import android.text.TextUtils;

/**
 * Shared stateless instance. It is true for null or zero-length text, and non-text input throws
 * ClassCastException.
 */
final class IsEmptyPredicate implements io.b.d.i_2 {
    private static final IsEmptyPredicate INSTANCE = new IsEmptyPredicate();

    private IsEmptyPredicate() {

    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return TextUtils.isEmpty((CharSequence) o);
    }
}
