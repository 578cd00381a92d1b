/*
 * Age gate screen: the user picks a birth month and year on two number pickers, and the age in
 * whole years is computed and passed to a CoppaPresenter, which drives the rest through the View2
 * callbacks such as loading, login and navigation. Both pickers start on a "---" placeholder and
 * switch to a plain range on their first change, and the accept button is enabled once both have
 * been set. Privacy and terms links in the text notify the presenter and then open their URLs. On
 * resume a terms dialog is requested, and in debug mode an ongoing notification that reopens this
 * screen to launch the debug activity exists between onStart and onStop.
 */
package com.drabenex.pictionary.coppa;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.gamescommon.friendsfilter.AgeFilterPresenter;
import com.drabenex.gamescommon.terms.TermsOfUseServiceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.ui.LoginActivity;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.coppa.service.RestrictedUserDataSource;
import com.drabenex.pictionary.debug.DebugActivity;
import com.drabenex.pictionary.settings.DeviceLanguage;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.view.CustomFontNumberPicker;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class UserAgeActivity extends ImmersiveActivity implements CoppaContract.View2 {

    public static Intent createIntent(Context context){
        return new Intent(context, UserAgeActivity.class);
    }

    /**
     * 0 means not chosen yet; after its picker's first change, each field holds the chosen month
     * (1 to 12) or year.
     */
    private int selectedMonth = 0;
    private int selectedYear = 0;

    private CoppaContract.Presenter presenter;
    private ProgressDialog progressDialog;

    @BindView(R.id.user_age_title)
    protected TextView titleTextView;
    @BindView(R.id.month)
    protected CustomFontNumberPicker monthPicker;
    @BindView(R.id.year)
    protected CustomFontNumberPicker yearPicker;
    @BindView(R.id.user_age_accept_button)
    protected Button acceptButton;
    @BindView(R.id.user_age_privacy_text)
    protected TextView privacyPolicyTextView;
    @BindView(R.id.user_age_disclaimer_text)
    protected TextView disclaimerTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_age);
        ButterKnife.bind(this);
        PictionaryApplication app = (PictionaryApplication) getApplication();
        WalletFacade walletFacade = app.getUserSessionManager();
        // The presenter is built and reset before the views are set up. setupLinks must run before
        // any showLoading call, because it creates progressDialog.
        presenter = new CoppaPresenter(this, new AgeFilterPresenter(this, 100), new RestrictedUserDataSource(new GameServiceProvider()),
                walletFacade, ContextLoginDataSource.getInstance(this), new DeviceLanguage(), new AnalyticsTracker(),
                AndroidFacebookManager.getInstance(this), app.getAppboyController(), app.getConfigurationLoader());
        presenter.onReset();
        setupLinks();
        setupMonthPicker();
        setupYearPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showGdprPopup();
    }

    private void showGdprPopup() {
        // The flag is written first, so for a US locale it is already stored when
        // showIfNotAccepted runs.
        markUsTermsAccepted();

        TermsOfUseServiceFactory
                .create(new ContextThemeWrapper(UserAgeActivity.this.getContext(), R.style.GDPRDialog))
                .showIfNotAccepted();
    }

    private void markUsTermsAccepted() {
        // Only the default locale's country is checked.
        if (Locale.getDefault().getCountry().equals("US")) {
            getSharedPreferences("com.drabenex.gdpr.TERMS_OF_USE", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("popup_terms_accepted", true)
                    .apply();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void setupMonthPicker() {
        removeSelectionDivider(monthPicker);

        // The initial range is 0 to 12, where 0 is the placeholder. setPickerValues with 1 marks
        // value 0, giving the labels "---", "1" … "12" (13 entries).
        setPickerRange(monthPicker, 0, 12);
        setPickerValues(monthPicker, 1);
        monthPicker.setValue(0);

        // Each time scrolling settles, the presenter is notified through onBackClicked; the year
        // picker does the same.
        monthPicker.setOnScrollListener((view, scrollState) -> {
            if(scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE){
                presenter.onBackClicked();
            }
        });
        // The first change drops the placeholder: the range shrinks to 1 to 12 with plain labels
        // and the new value is re-applied. newVal always differs from the old value 0, so it is 1
        // to 12 here, which keeps selectedMonth a valid month for LocalDate.
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = newVal;
            setPickerRange(picker, 1, 12);
            setPickerValues(picker, -1);
            picker.setValue(newVal);
            calculateAge();
        });
    }

    private void setupYearPicker() {
        removeSelectionDivider(yearPicker);

        // For the current year Y the final range is Y-100 to Y-1; the initial range starts one
        // lower to make room for the placeholder.
        int maxYear = org.joda.time.DateTime.now().getYear();
        int minYear = maxYear - 100;
        setPickerRange(yearPicker, minYear - 1, maxYear - 1);
        // Marks 2000: values up to 1999 show themselves, value 2000 shows "---", and every later
        // value shows its predecessor (2001 shows "2000"), so the list gets one extra label.
        setPickerValues(yearPicker, 2000);
        yearPicker.setValue(2000);

        yearPicker.setOnScrollListener((view, scrollState) -> {
            if(scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE){
                presenter.onBackClicked();
            }
        });
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The first move up from the placeholder keeps 2000, because under the initial labels
            // the next row up showed "2000". Any other move takes newVal directly; for example,
            // moving down from 2000 picks 1999.
            boolean asending = oldVal < newVal;
            // After the first change the range is Y-100 to Y-1 with plain labels, so selectedYear
            // never returns to 0.
            setPickerRange(picker, minYear, maxYear - 1);
            setPickerValues(picker, -1);
            if(asending && oldVal == 2000 && selectedYear == 0){
                selectedYear = oldVal;
            }else{
                selectedYear = newVal;
            }
            picker.setValue(selectedYear);
            calculateAge();
        });
    }

    // Hides the picker's divider by clearing its private field through reflection.
    private void removeSelectionDivider(NumberPicker picker) {
        // If no field with this name exists on the running platform, the loop ends with nothing
        // changed; failures to set the field are only logged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pickerField : pickerFields) {
            if (pickerField.getName().equals("mSelectionDivider")) {
                pickerField.setAccessible(true);
                try {
                    pickerField.set(picker, null);
                } catch (IllegalArgumentException e) {
                    Logger.warn("UserAgePicker", e.getMessage());
                } catch (IllegalAccessException e) {
                    Logger.warn("UserAgePicker", e.getMessage());
                }
                break;
            }
        }
    }

    private void calculateAge() {
        // Nothing happens until both pickers have been moved. After that, every change re-enables
        // the accept button and sends the age again.
        if (selectedMonth > 0 && selectedYear > 0) {
            showClearButton();
            LocalDate now = LocalDate.now();
            // The age counts whole years from the first day of the chosen month to today. For
            // example, a birth month ten years back gives 10 once today reaches the first of that
            // month, and 9 before it.
            Years birthday = Years.yearsBetween(new LocalDate(selectedYear, selectedMonth, 1), now);
            presenter.onAgeChanged(birthday.getYears());
        }
    }

    private void setPickerRange(NumberPicker picker, int min, int max) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    private void setPickerValues(NumberPicker picker, int ignoredValue) {
        // The placeholder goes on the value just below ignoredValue, so passing -1 (which marks
        // -2, outside any range used here) gives plain labels. When the marked value is positive,
        // its own number is kept and "---" is added after it, which shifts every later label by
        // one; at 0, only "---" is shown.
        ignoredValue = ignoredValue - 1;
        List<String> values = new ArrayList<>();
        for (int value = picker.getMinValue(); value < picker.getMaxValue() + 1; value++) {
            if (value == ignoredValue) {
                if (isPositive(ignoredValue)) {
                    values.add(values.size(), String.valueOf(value));
                }
                values.add(values.size(), "---");
            } else {
                values.add(values.size(), String.valueOf(value));
            }
        }
        String[] mValues = new String[values.size()];
        values.toArray(mValues);

        // One label per value, plus one extra at the end of the array when a positive placeholder
        // was inserted.
        picker.setDisplayedValues(mValues);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the debug notification exists only while this screen is started.
        showDebugNotification();
    }

    @Override
    protected void onStop() {
        hideDebugNotification();
        super.onStop();
    }

    private void setupLinks(){
        progressDialog = new LoadingDialog(this);
        // Actions are matched to the text's links by position: the privacy text's first link runs
        // onPrivacyLinkClicked and its second runs onTermsLinkClicked.
        setLinkedText(privacyPolicyTextView, privacyText(),
                new Runnable[]{
                        this::onPrivacyLinkClicked,
                        this::onTermsLinkClicked});
        setLinkedText(disclaimerTextView, disclaimerText(),
                new Runnable[]{
                        this::onPrivacyLinkClicked});
    }

    private String privacyText() {
        return getString(R.string.confirm_privacy_terms,
                formatLink(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy)),
                formatLink(getString(R.string.terms_service_url), getString(R.string.tos_00)));
    }

    private String disclaimerText() {
        return getString(R.string.coppa_legal,
                formatLink(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy).toUpperCase()));
    }

    private String formatLink(String url, String label) {
        // Builds an HTML anchor with a bold label, which Html.fromHtml later turns into a URLSpan.
        return String.format(Locale.US, "<a href=\"%s\"><b>%s</b></a>", url, label);
    }

    protected void setLinkedText(TextView textView, String html, final Runnable[] actions) {
        Spanned text = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        final URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
        // Only as many links as there are actions are replaced; any extra links stay plain
        // URLSpans.
        for (int i = 0; i < spans.length && i < actions.length; i++) {
            final int index = i;
            replaceSpan(builder, spans[i], new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The action runs first, then the link's URL is opened with an ACTION_VIEW
                    // intent.
                    actions[index].run();
                    Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(spans[index].getURL()));
                    startActivity(openLinkIntent);
                }
            });
        }
        textView.setText(builder);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void replaceSpan(SpannableStringBuilder builder, URLSpan toReplace, ClickableSpan replacement) {
        // The replacement keeps the original range and flags, so it covers exactly the linked
        // text.
        builder.setSpan(replacement, builder.getSpanStart(toReplace), builder.getSpanEnd(toReplace), builder.getSpanFlags(toReplace));
        builder.removeSpan(toReplace);
    }

    private void onPrivacyLinkClicked() {
        presenter.onSignInClicked();
    }

    private void onTermsLinkClicked() {
            presenter.onSkipClicked();
    }

    @OnClick(R.id.user_age_accept_button)
    protected void acceptButtonClicked(){
        presenter.onBirthdateRequested();
    }

    @Override
    public void showLoading() {
        // Relies on progressDialog having been created in setupLinks during onCreate.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showAgeLabel(int age) {

    }

    @Override
    public void showClearButton() {
        // Enables the accept button; calculateAge calls this once both pickers are set.
        acceptButton.setEnabled(true);
    }

    @Override
    public void hideClearButton() {
        acceptButton.setEnabled(false);
    }

    @Override
    public void openLogin() {
        // The login result comes back to onActivityResult under request code 333.
        startActivityForResult(LoginActivity.createIntent(this), 333);
    }

    @Override
    public void showServiceUnavailable() {
        Toast.makeText(this, R.string.service_unavailable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateNext() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including request 333 from openLogin, is passed to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }


    @Override
    public Fragment getFragment() {
        // This screen hosts no fragment, so null is returned.
        return null;
    }

    @Override
    public void setAgeValue(int age) {

    }

    protected void showDebugNotification() {
        if (DebugMode.isEnabled()) {
            // The notification is ongoing and not auto-cancelled, so it stays until
            // hideDebugNotification removes it.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_debug)
                    .setContentTitle(getString(R.string.debug))
                    .setContentText(getString(R.string.app_name))
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setDefaults(32)
                    .setContentIntent(createDebugIntent());

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // This tag and ID pair must match the one in hideDebugNotification for the cancel to
            // find the notification.
            mNotifyMgr.notify(DEBUG_NOTIFICATION_TAG, DEBUG_NOTIFICATION_ID, builder.build());
        }
    }

    protected void hideDebugNotification() {
        if (DebugMode.isEnabled()) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(DEBUG_NOTIFICATION_TAG, DEBUG_NOTIFICATION_ID);
        }
    }

    final static public String DEBUG_NOTIFICATION_TAG = "DEBUG";
    final static public int DEBUG_NOTIFICATION_ID = 9001;

    protected PendingIntent createDebugIntent() {
        // Targets this activity's runtime class, copies the current extras and adds show_debug.
        // SINGLE_TOP makes a tap go to onNewIntent when this screen is already on top.
        Intent intent = new Intent(this, UserAgeActivity.this.getClass());
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("show_debug", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Using the current time as the request code gives a distinct PendingIntent for each call
        // instead of reusing an earlier one with the same code.
        return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDebugIntent(intent);
    }

    protected void handleDebugIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("show_debug", false)) {
            getApplicationContext();
            // The flag is removed and the cleaned intent is stored, so later getIntent calls,
            // including the extras copied into the next debug intent, no longer carry show_debug.
            intent.removeExtra("show_debug");
            setIntent(intent);
            startActivity(DebugActivity.newIntent(this));
        }
    }

    private boolean isPositive(int value) {
        return value > 0;
    }

}
