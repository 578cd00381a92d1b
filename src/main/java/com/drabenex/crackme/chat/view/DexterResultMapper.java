/*
 * Function that maps a denied-permission response from the Dexter library to whatever
 * ChatFragment.handlePermissionResult returns for the captured fragment.
 */
package com.drabenex.crackme.chat.view;

final class DexterResultMapper implements com.annimon.stream.function.Function {

    private final ChatFragment fragment;

    private DexterResultMapper(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new mapper bound to the given fragment, and nothing is cached.
     */
    public static com.annimon.stream.function.Function create(final ChatFragment fragment) {
        return new DexterResultMapper(fragment);
    }

    @Override
    public Object apply(final Object arg) {
        // The argument must be a com.karumi.dexter.listener.PermissionDeniedResponse, or the cast throws.
        return ChatFragment.handlePermissionResult(fragment, (com.karumi.dexter.listener.PermissionDeniedResponse) arg);
    }
}
