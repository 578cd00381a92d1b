/*
 * A full-screen dialog that serves as the ConfirmationView for its layout. createPresenter wires
 * the presenter with the application's wallet and configuration interactor, plus new rater,
 * analytics and navigator objects. startPresenter triggers onShow. The continue button forwards
 * taps to the presenter, which calls back hideShareButton, showInterstitial and closeScreen.
 * setupAds must have run before showInterstitial, because that method uses the loader setupAds
 * creates.
 */
package com.drabenex.pictionary.fragment.confirmation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpShowListener;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.fragment.BaseDialogFragment;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.rate.RaterPreferences;
import com.drabenex.pictionary.storage.WalletFacade;

public class ConfirmationSentDialogFragment extends BaseDialogFragment<ConfirmationPresenter> implements ConfirmationView {

    @BindView(R.id.button_share_container)
    protected LinearLayout mShareButtonContainer;

    private InterstitialAdLoader interstitialAd;

    public static ConfirmationSentDialogFragment newInstance() {
        return new ConfirmationSentDialogFragment();
    }

    @Override
    public void setupAds() {
        // Builds the interstitial loader from the fragment's context. showInterstitial reads this
        // field, so it stays null until this runs.
        interstitialAd = new InterstitialAdsFactory(getContext()).create();
    }

    @Override
    public void startPresenter() {
        getPresenter().onShow();
    }

    @Override
    public Presenter createPresenter() {
        // The cast needs the host activity's Application to be a PictionaryApplication, and it
        // needs the fragment to be attached so getActivity is non-null.
        PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();
        WalletFacade wallet = application.getUserSessionManager();
        FindConfigurationInteractor findConfigurationInteractor = application
                .getConfigurationInteractor();
        return new ConfirmationPresenter(this, getActivity(),
                wallet,
                new RaterPreferences(getContext(), wallet.getUserId()),
                new AnalyticsTracker(),
                findConfigurationInteractor,
                new ActivityNavigator(getActivity()));
    }

    @Override
    public void hideShareButton() {
        // GONE removes the share container from layout, so the remaining views reflow into its
        // space instead of leaving a gap.
        mShareButtonContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_confirmation_dialog_continue_button)
    protected void onContinue() {
        getPresenter().onContinue();
    }

    @Override
    public void showInterstitial() {
        // The show result is ignored, because the listener passed in does nothing.
        interstitialAd.showInterstitial(new NoOpShowListener());
    }

    @Override
    public void closeScreen() {
        // Finishes the whole host activity, not only this dialog.
        getActivity().finish();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_confirmation_dialog;
    }
}
