/*
 * Callbacks the confirmation presenter uses to act on its screen.
 */
package com.drabenex.pictionary.fragment.confirmation;

public interface ConfirmationView {

    void hideShareButton();
    void showInterstitial();
    void closeScreen();
}
