/*
 * Pairs the entry presenter's three user events with the two screens its view can open.
 */
package com.drabenex.pictionary.freedrawing;

public interface FreeDrawingContract {

    interface Presenter {

        void onFreeDrawingClicked();

        void onDrawingFinished();

        void onDrawingSubmitted();

    }

    interface View {

        void showPremiumUpsell();

        void showDrawingScreen();

    }

}
