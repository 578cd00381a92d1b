package com.drabenex.pictionary.fragment.drawing;

final class StartAction implements io.b.d.a_2 {
    private final DrawingScreenContract.View presenter;

    private StartAction(DrawingScreenContract.View presenter) {
        this.presenter = presenter;
    }

    static io.b.d.a_2 create(DrawingScreenContract.View presenter) {
        return new StartAction(presenter);
    }

    @Override
    public void a() {
        presenter.start();
    }
}
