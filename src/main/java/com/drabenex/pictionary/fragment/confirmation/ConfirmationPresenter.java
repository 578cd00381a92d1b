/*
 * Runs the confirmation screen's logic through the ConfirmationView it is given. onShow hides the
 * share button for guests. onContinue runs an action that calls back into onFinish. onFinish may
 * open the bonus roulette when the configuration's timer flag is on, may then show an
 * interstitial, and always closes the screen. The presenter keeps no state beyond the five
 * collaborators set in its constructor.
 */
package com.drabenex.pictionary.fragment.confirmation;

import android.content.Context;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.fragment.confirmation.action.ConfirmationAction;
import com.drabenex.pictionary.fragment.confirmation.action.ConfirmationContinueAction;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.WalletFacade;

public class ConfirmationPresenter extends Presenter<ConfirmationView> {

    private final WalletFacade session;
    private final RaterPreferences rateManager;
    private final AnalyticsTracker analytics;
    private final FindConfigurationInteractor purchaseManager;
    private final ActivityNavigator shareHelper;

    public ConfirmationPresenter(ConfirmationView view,
                                 Context context,
                                 WalletFacade session,
                                 RaterPreferences rateManager,
                                 AnalyticsTracker analytics,
                                 FindConfigurationInteractor purchaseManager,
                                 ActivityNavigator shareHelper) {
        super(view, context);
        this.session = session;
        this.rateManager = rateManager;
        this.analytics = analytics;
        this.purchaseManager = purchaseManager;
        this.shareHelper = shareHelper;
    }

    /**
     * Makes a new ConfirmationContinueAction on each call. Its execute calls onFinish on the
     * presenter it is handed, so onContinue ends in onFinish.
     */
    private ConfirmationAction createAction() {
        return new ConfirmationContinueAction();
    }

    /**
     * Guests never see the share button. Everyone else keeps it as laid out.
     */
    public void onShow() {
        if (isPremium()) {
            view.hideShareButton();
        }
    }

    /**
     * Returns the session's guest flag unchanged. onShow hides the share button when it is true.
     */
    private boolean isPremium() {
        return session.isGuest();
    }

    public void onContinue() {
        createAction().execute(this);
    }

    public void onFinish() {
        // The steps run in a fixed order: roulette launch, then the interstitial check, then
        // closeScreen. closeScreen runs whatever the timer flag or rater state is.
        if (purchaseManager.findConfiguration().isTimerEnabled()) {
            shareHelper.openBonusRoulette();
        }
        showInterstitialIfNeeded();
        view.closeScreen();
    }

    private void showInterstitialIfNeeded() {
        // The tracking call and the interstitial run only when shouldShowRater returns false. When
        // it returns true, nothing is tracked or shown here.
        if (!rateManager.shouldShowRater()) {
            markShown();
            view.showInterstitial();
        }
    }

    /**
     * Records the trackTurnbasedReward event just before the interstitial is requested.
     */
    private void markShown() {
        analytics.trackTurnbasedReward();
    }
}
