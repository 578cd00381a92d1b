package com.drabenex.crackme.chat.presenter;

/**
 * Takes no value; it runs the presenter call once each time run() fires.
 */
final class EmptyAction implements io.reactivex.functions.Action {

    private final ChatPresenter presenter;

    private EmptyAction(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Action of(final ChatPresenter presenter) {
        return new EmptyAction(presenter);
    }

    @Override
    public void run() throws Exception {
        ChatPresenter.access$10600(presenter);
    }
}
