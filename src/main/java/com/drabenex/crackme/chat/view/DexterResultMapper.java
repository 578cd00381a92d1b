package com.drabenex.crackme.chat.view;

/**
 * Holds a strong reference to the fragment for as long as this mapper is reachable.
 */
final class DexterResultMapper implements com.c.a.a.e_2 {

    private final ChatFragment fragment;

    private DexterResultMapper(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.c.a.a.e_2 create(final ChatFragment fragment) {
        return new DexterResultMapper(fragment);
    }

    @Override
    public Object apply(final Object arg) {
        // The argument must be a com.karumi.dexter.a.c_2, or the cast throws.
        return ChatFragment.handlePermissionResult(fragment, (com.karumi.dexter.a.c_2) arg);
    }
}
