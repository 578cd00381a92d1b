package com.drabenex.crackme.ui.component;

final class LastMessageViewConsumer implements com.c.a.a.d_2 {
    private final LastMessageView view;

    private LastMessageViewConsumer(LastMessageView view) {
        this.view = view;
    }

    public static com.c.a.a.d_2 create(LastMessageView view) {
        return new LastMessageViewConsumer(view);
    }

    @Override
    public void accept(Object param1) {
        // param1 must be an Integer, or the cast fails.
        LastMessageView.applyVisibility(view, (Integer) param1);
    }
}
