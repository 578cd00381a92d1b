/*
 * Pairs the banner view with its presenter: the presenter drives the view's show and hide calls
 * and receives load outcomes and clicks through its notify and click methods.
 */
package com.drabenex.pictionary.ads.banner;

public interface BannerContract {

    interface View2 {

        void showBanner(String adUnitId);

        void showRestrictedBanner(String adUnitId);

        void hideBanner();

    }

    interface Presenter {

        void requestBanner();

        void setListener(BannerListener listener);

        void notifyLoaded();

        void notifyFailed();

        void onBannerClicked();

    }

}
