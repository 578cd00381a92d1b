package com.drabenex.crackme.chat.view;

/**
 * Passes each CharSequence to ChatFragment.showText. Other types throw ClassCastException.
 */
final class ShowTextConsumer implements io.b.d.f_2 {
    private final ChatFragment fragment;

    private ShowTextConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.b.d.f_2 create(ChatFragment fragment) {
        return new ShowTextConsumer(fragment);
    }

    @Override
    public void a(Object o) throws Exception {
        ChatFragment.showText(fragment, (CharSequence) o);
    }
}
