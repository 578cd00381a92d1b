/*
 * Shows a rating prompt with three buttons and passes each click to a RaterPresenter. The
 * presenter records the choice and calls back through RaterView.Listener to open the store or
 * close the dialog. onCreate builds the presenter from the session manager's user id, then
 * inflates the layout, binds the views and fills in texts formatted with the app name.
 */
package com.drabenex.pictionary.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.gamescommon.DrabenexGamesApplication;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tools.widget.CustomFontTextView;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class AppRaterDialog extends Dialog implements RaterView.Listener {

    @BindView(R.id.raterTitle) protected CustomFontTextView titleTextView;
    @BindView(R.id.raterSubTitle) protected CustomFontTextView subTitleTextView;
    @BindView(R.id.rate) protected CustomFontButton rateButton;

    /**
     * Kept so the dialog can reach the application object and start the store activity from it.
     */
    private final Activity activity;

    private RaterPresenter presenter;

    public AppRaterDialog(final Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the activity's application to be a PictionaryApplication, or this cast throws
        // ClassCastException. The user id is passed into RaterPreferences, so the stored choices
        // belong to that user.
        final WalletFacade walletFacade = ((PictionaryApplication)activity.getApplication()).getUserSessionManager();
        presenter = new RaterPresenter(this,
                new RaterPreferences(getContext(), walletFacade.getUserId()),
                new AnalyticsTracker());

        initViews();
    }

    private void initViews() {
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in the dialog's views and throws on any that are missing.
        super.setContentView(R.layout.app_rater_layout);
        ButterKnife.bind(this);
        bindTexts();
    }

    private void bindTexts() {
        final ResourceProvider resourceProvider = ResourceProvider.getInstance();
        final String appName = resourceProvider.getString(R.string.app_name);
        final String titleText = resourceProvider.getString(R.string.rate_1);

        // The title and the rate button both use the rate_1 template with the app name as its only
        // format argument, so they show the same text.
        titleTextView.setText(String.format(titleText, appName));
        subTitleTextView.setText(String.format(resourceProvider.getString(R.string.please_rate), appName));
        rateButton.setText(String.format(titleText, appName));
    }

    @OnClick(R.id.rate)
    public void onRate() {
        presenter.rate();
    }

    @OnClick(R.id.remindMeLater)
    public void onRemindMeLater() {
        presenter.remindLater();
    }

    @OnClick(R.id.doNotAskAgain)
    public void onDoNotAskAgain() {
        presenter.doNotAskAgain();
    }

    @Override
    public void openStore() {
        final DrabenexGamesApplication application = (DrabenexGamesApplication) activity.getApplication();
        // Requires the application to also be a DrabenexGamesApplication, which supplies the store
        // address opened by this ACTION_VIEW intent.
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getStoreUrl()));
        activity.startActivity(goToMarket);
        // Dismissed after startActivity so the prompt is gone when the user comes back from the
        // store.
        dismiss();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }
}
