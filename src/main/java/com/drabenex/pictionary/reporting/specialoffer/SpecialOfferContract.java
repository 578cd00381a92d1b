/*
 * Pairs the special-offer view and presenter interfaces: the presenter loads, shows and buys
 * offers, and calls the view back to display an offer, confirm a purchase or show an error.
 */
package com.drabenex.pictionary.reporting.specialoffer;

import com.drabenex.pictionary.data.shop2.LimitedTimeOffer;

public interface SpecialOfferContract {

    interface SpecialOfferView {
        void onOfferPurchased();

        void displayOffer(LimitedTimeOffer offer);

        void showError();
    }


    interface SpecialOfferPresenter {
        void onViewCreated();

        void showOffer(LimitedTimeOffer specialOffer);

        void loadOffer(String id);

        void unsubscribe();

        /**
         * subscribe and unsubscribe bound the period in which purchase outcomes reach the view.
         */
        void subscribe();
    }
}
