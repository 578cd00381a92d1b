/*
 * Forwards an Integer it receives, together with the held LastMessageView, to
 * LastMessageView.applyVisibility.
 */
package com.drabenex.crackme.ui.component;

final class LastMessageViewConsumer implements com.annimon.stream.function.Consumer {
    private final LastMessageView view;

    private LastMessageViewConsumer(LastMessageView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(LastMessageView view) {
        return new LastMessageViewConsumer(view);
    }

    @Override
    public void accept(Object param1) {
        // The value must be an Integer; any other type fails this cast with a ClassCastException.
        LastMessageView.applyVisibility(view, (Integer) param1);
    }
}
