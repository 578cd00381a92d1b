/*
 * Callbacks from the terms dialog: on creation, on acceptance, and on the terms button.
 */
package com.drabenex.gamescommon.terms;

public interface TermsListener {

    void onDialogShown();

    void onAccepted();

    void onTermsClicked();

}
