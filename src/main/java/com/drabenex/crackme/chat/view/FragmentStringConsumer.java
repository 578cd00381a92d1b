package com.drabenex.crackme.chat.view;

/**
 * Each string received is shown through ChatFragment.showPermissionMessage. Non-String input fails
 * the cast.
 */
final class FragmentStringConsumer implements com.c.a.a.d_2 {

    private final ChatFragment fragment;

    private FragmentStringConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.c.a.a.d_2 create(final ChatFragment fragment) {
        return new FragmentStringConsumer(fragment);
    }

    @Override
    public void accept(final Object argument) {
        ChatFragment.showPermissionMessage(fragment, (String) argument);
    }
}
