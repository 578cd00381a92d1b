package com.drabenex.crackme.chat.presenter;

/**
 * The value must be a Throwable, or the cast throws before the presenter is called.
 */
final class ErrorConsumer implements io.b.d.f_2 {

    private final ChatPresenter presenter;

    private ErrorConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.b.d.f_2 of(final ChatPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void a(final Object t) {
        ChatPresenter.access$12000(presenter, (Throwable) t);
    }
}
