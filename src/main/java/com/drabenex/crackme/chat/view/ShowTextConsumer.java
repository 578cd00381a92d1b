/*
 * RxJava consumer holding one ChatFragment. Each emitted item is cast to CharSequence and passed
 * with that fragment to ChatFragment.showText, so a non-text item throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

final class ShowTextConsumer implements io.reactivex.functions.Consumer {
    private final ChatFragment fragment;

    private ShowTextConsumer(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Consumer create(ChatFragment fragment) {
        return new ShowTextConsumer(fragment);
    }

    @Override
    public void accept(Object o) throws Exception {
        ChatFragment.showText(fragment, (CharSequence) o);
    }
}
