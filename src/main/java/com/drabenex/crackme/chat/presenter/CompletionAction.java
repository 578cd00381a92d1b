package com.drabenex.crackme.chat.presenter;

/**
 * Takes no value; run() is declared to throw Exception, which propagates to the caller.
 */
final class CompletionAction implements io.reactivex.functions.Action {

    private final ChatPresenter presenter;

    private CompletionAction(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Action of(final ChatPresenter presenter) {
        return new CompletionAction(presenter);
    }

    @Override
    public void run() throws Exception {
        ChatPresenter.access$11200(presenter);
    }
}
