/*
 * Connects the karma view to a KarmaPresenter use case: readiness shows the karma, and a close
 * click starts dismissal before calling loadKarma.
 */
package com.drabenex.pictionary.ui.karma;

import com.drabenex.pictionary.karma.presenter.KarmaPresenter;

public class KarmaPresenterImpl implements KarmaContract.KarmaPresenter {

    private KarmaContract.KarmaView view;
    private KarmaPresenter useCase;

    public KarmaPresenterImpl(KarmaContract.KarmaView view, KarmaPresenter useCase) {
        this.view = view;
        this.useCase = useCase;
    }

    @Override public void onViewReady() {
        view.showKarma();
    }

    @Override public void onCloseClicked() {
        view.animateDismiss();
        // Both callback outcomes are ignored, so the popup fades out regardless of the call's
        // result.
        useCase.loadKarma(new KarmaPresenter.KarmaCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }
}
