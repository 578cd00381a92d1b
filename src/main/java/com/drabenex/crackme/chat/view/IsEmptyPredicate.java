/*
 * Singleton RxJava predicate that is true when the item, cast to CharSequence, is null or has
 * length zero, as TextUtils.isEmpty decides.
 */
package com.drabenex.crackme.chat.view;

import android.text.TextUtils;

final class IsEmptyPredicate implements io.reactivex.functions.Predicate {
    private static final IsEmptyPredicate INSTANCE = new IsEmptyPredicate();

    private IsEmptyPredicate() {

    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return TextUtils.isEmpty((CharSequence) o);
    }
}
