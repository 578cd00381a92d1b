package com.drabenex.crackme.chat.presenter;

/**
 * Accepts only Long values; an Integer or other number fails the cast.
 */
final class IdConsumer implements io.b.d.f_2 {

    private final ChatPresenter presenter;

    private IdConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.b.d.f_2 of(final ChatPresenter presenter) {
        return new IdConsumer(presenter);
    }

    @Override
    public void a(final Object value) throws Exception {
        ChatPresenter.access$10200(presenter, (Long) value);
    }
}
