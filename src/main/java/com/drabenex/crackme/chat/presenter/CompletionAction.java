package com.drabenex.crackme.chat.presenter;

/**
 * Takes no value; a() is declared to throw Exception, which propagates to the caller.
 */
final class CompletionAction implements io.b.d.a_2 {

    private final ChatPresenter presenter;

    private CompletionAction(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.b.d.a_2 of(final ChatPresenter presenter) {
        return new CompletionAction(presenter);
    }

    @Override
    public void a() throws Exception {
        ChatPresenter.access$11200(presenter);
    }
}
