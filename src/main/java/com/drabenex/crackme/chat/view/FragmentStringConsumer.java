/*
 * Consumer that casts each accepted object to String and passes it to
 * ChatFragment.showPermissionMessage for the captured fragment.
 */
package com.drabenex.crackme.chat.view;

final class FragmentStringConsumer implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;

    private FragmentStringConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment) {
        return new FragmentStringConsumer(fragment);
    }

    @Override
    public void accept(final Object argument) {
        // A non-String argument throws ClassCastException. A null argument passes the cast and is
        // forwarded.
        ChatFragment.showPermissionMessage(fragment, (String) argument);
    }
}
