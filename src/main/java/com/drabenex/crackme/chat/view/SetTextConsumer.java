package com.drabenex.crackme.chat.view;

/**
 * Passes each CharSequence to ChatFragment.setText. Other types throw ClassCastException.
 */
final class SetTextConsumer implements io.b.d.f_2 {
    private final ChatFragment fragment;

    private SetTextConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.b.d.f_2 create(ChatFragment fragment) {
        return new SetTextConsumer(fragment);
    }

    @Override
    public void a(Object o) throws Exception {
        ChatFragment.setText(fragment, (CharSequence) o);
    }
}
