package com.drabenex.pictionary.fragment.drawing;

final class ResumeAction implements io.b.d.a_2 {
    private final DrawingScreenContract.View presenter;

    private ResumeAction(DrawingScreenContract.View presenter) {
        this.presenter = presenter;
    }

    static io.b.d.a_2 create(DrawingScreenContract.View presenter) {
        return new ResumeAction(presenter);
    }

    @Override
    public void a() {
        presenter.start();
    }
}
