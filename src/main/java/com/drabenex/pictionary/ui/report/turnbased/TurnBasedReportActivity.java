/*
 * A screen for reporting a turn-based drawing, which acts as the View2 that
 * ReportTurnBasedPresenter drives. The sketch and opponent ids come in as Intent extras set by
 * createIntent, onCreate builds the presenter, and onStart resets the form every time the screen
 * becomes visible. Tapping any of the five reason rows keeps at most one of them ticked and passes
 * that tick state to the presenter. The Other row switches a ViewSwitcher to a comment page, and a
 * TextWatcher sends its text to the presenter. The toolbar's right text sends the report, and
 * dismissing the sent dialog finishes the screen with RESULT_OK.
 */
package com.drabenex.pictionary.ui.report.turnbased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.report.ReportSentDialogFragment;
import com.drabenex.pictionary.view.SelectableCustomFontTextView;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.tools.widget.CustomFontEditText;
import com.drabenex.tools.widget.dialog.MessageDialog;

public class TurnBasedReportActivity extends ImmersiveActivity implements ReportSentDialogFragment.ReportSentListener, TurnBasedReportContract.View2 {

    /**
     * Extra keys that createIntent writes and onCreate reads; a missing extra is read as 0.
     */
    public static final String SKETCH_ID = "sketch_id";
    public static final String OPPONENT_ID = "opponent_id";

    @BindView(R.id.toolbar)
    protected WoloxToolbar toolbar;
    /**
     * Holds only the five reason rows and not the Other row, so clearOtherSelections never changes
     * Other.
     */
    @BindViews({
            R.id.pic_report_drawing_inappropriate, R.id.pic_report_user_cheated,
            R.id.pic_report_drawing_empty,
            R.id.pic_report_word_error,
            R.id.pic_report_word_inappropriate
    })
    protected SelectableCustomFontTextView[] selectables;
    @BindView(R.id.content)
    protected ViewSwitcher contentSwitcher;
    @BindView(R.id.report_comment)
    protected CustomFontEditText commentToReport;

    private ReportTurnBasedPresenter presenter;

    public static Intent createIntent(Context context, long sketchId, long opponentId) {
        final Intent intent = new Intent(context, TurnBasedReportActivity.class);
        intent.putExtra(OPPONENT_ID, opponentId);
        intent.putExtra(SKETCH_ID, sketchId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_turn_based);
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        // A missing extra falls back to 0 for both ids, and that value is passed on to the
        // presenter.
        long sketchId = intent.getLongExtra(SKETCH_ID, 0);
        long opponentId = intent.getLongExtra(OPPONENT_ID, 0);
        // The presenter is created before the toolbar and watcher are set up, because their
        // callbacks call it.
        presenter = new ReportTurnBasedPresenter(this, ServiceLocator.getGameService(), ((PictionaryApplication) getApplication()).getUserSessionManager(), sketchId, opponentId, new AnalyticsTracker());

        setupToolbar();
        setupCommentWatcher();
    }

    private void setupCommentWatcher() {
        // Only afterTextChanged has a body; it passes the whole current text on each change.
        commentToReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for setText("") inside clearComment, which keeps the presenter's
                // comment and the Send state in step with the field.
                presenter.onCommentChanged(s.toString());
            }
        });
    }


    private void setupToolbar() {
        toolbar.setTitleFont(getString(R.string.Billy));
        toolbar.setRightFont(getString(R.string.Billy));
        // Send is shown in the right slot. Its enabled state then comes only from setSendEnabled,
        // and the selector colours it by that state.
        toolbar.setTextContent(WoloxToolbar.ToolbarSlot.RIGHT, getString(R.string.send).toUpperCase(), true);
        toolbar.setTextColorStateList(WoloxToolbar.ToolbarSlot.RIGHT, R.drawable.toolbar_selector_state_white_grey);
        toolbar.setRightTextAction(v -> presenter.sendReport());
        toolbar.setBack(v -> onBackPressed());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the choice and comment
        // are cleared each time.
        presenter.reset();
    }

    @Override
    protected void onPause() {
        // Cancels a pending send before the pause, so no result dialog arrives while the screen is
        // paused.
        presenter.dispose();
        super.onPause();
    }

    /**
     * Clears every other row first, then toggles this one. Tapping a row that is already ticked
     * unticks it and leaves no row ticked.
     */
    private void selectOption(SelectableCustomFontTextView reportWordInappropriate) {
        clearOtherSelections(reportWordInappropriate);
        reportWordInappropriate.setTickVisible(!reportWordInappropriate.isTickVisible());
    }

    @OnClick(R.id.other)
    public void onOther() {
        presenter.selectOther();
    }

    /**
     * Passing null unticks every row, because no row equals null.
     */
    private void clearOtherSelections(SelectableCustomFontTextView reportWordInappropiate) {
        for (SelectableCustomFontTextView textView : selectables) {
            if (!textView.equals(reportWordInappropiate)) {
                textView.setTickVisible(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Away from the options page, back returns to it instead of closing the screen
        if (contentSwitcher.getCurrentView().getId() != R.id.options) {
            presenter.reset();
            // The keyboard may still be open from the comment page, so it is closed along with the
            // reset.
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void clearSelection() {
        clearOtherSelections(null);
    }

    @Override
    public void showReportPage() {
        // Child 0 is taken to be the view with id options, which onBackPressed compares against;
        // child 1 is the comment page.
        contentSwitcher.setDisplayedChild(0);
    }

    @Override
    public void showReportTitle() {
        toolbar.setTitle(getString(R.string.report));
    }

    @Override
    public void showOtherPage() {
        contentSwitcher.setDisplayedChild(1);
    }

    @Override
    public void showOtherTitle() {
        toolbar.setTitle(getString(R.string.other));
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // Changes only the right slot, which holds the Send action.
        toolbar.setTextEnabled(WoloxToolbar.ToolbarSlot.RIGHT, enabled);
    }

    @Override
    public void showReportSentDialog() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final ReportSentDialogFragment reportSentDialogFragment = DialogFactory.reportSentDialog(supportFragmentManager);
        // show is skipped when the fragment is already added, so a repeated success does not show
        // it a second time.
        if (!reportSentDialogFragment.isAdded()) {
            // The listener is set before show so that dismissing the dialog reaches
            // onReportSentDismissed.
            reportSentDialogFragment.setListener(this);
            reportSentDialogFragment.show(supportFragmentManager, "report_sent_dialog");
        }
    }

    @Override
    public void showErrorDialog() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final MessageDialog messageDialog = DialogFactory.reportSuccessDialog(supportFragmentManager);
        if (!messageDialog.isAdded()) {
            messageDialog.show(supportFragmentManager, DialogFactory.reportErrorDialogTag);
        }
    }

    @Override
    public void clearComment() {
        this.commentToReport.setText("");
    }

    /**
     * Every reason handler toggles its row first and only then reads isTickVisible, so the
     * presenter receives the state after the tap.
     */
    @OnClick(R.id.pic_report_drawing_inappropriate)
    public void onInnapropiateDrawing(SelectableCustomFontTextView reportInappropriateDrawing) {
        selectOption(reportInappropriateDrawing);
        presenter.setSelectedOption(reportInappropriateDrawing.isTickVisible(), ReportTurnBasedPresenter.ReportOption.pic_report_drawing_inappropriate);
    }

    @OnClick(R.id.pic_report_user_cheated)
    public void onUserCheated(SelectableCustomFontTextView reportCheated) {
        selectOption(reportCheated);
        presenter.setSelectedOption(reportCheated.isTickVisible(), ReportTurnBasedPresenter.ReportOption.pic_report_user_cheated);
    }

    @OnClick(R.id.pic_report_drawing_empty)
    public void onDrawingIsEmpty(SelectableCustomFontTextView reportEmptyDrawing) {
        selectOption(reportEmptyDrawing);
        presenter.setSelectedOption(reportEmptyDrawing.isTickVisible(), ReportTurnBasedPresenter.ReportOption.pic_report_drawing_empty);
    }

    @OnClick(R.id.pic_report_word_error)
    public void onWordError(SelectableCustomFontTextView reportWordError) {
        selectOption(reportWordError);
        presenter.setSelectedOption(reportWordError.isTickVisible(), ReportTurnBasedPresenter.ReportOption.pic_report_word_error);
    }

    @OnClick(R.id.pic_report_word_inappropriate)
    public void onWordInappropiate(SelectableCustomFontTextView reportWordInappropiate) {
        selectOption(reportWordInappropiate);
        presenter.setSelectedOption(reportWordInappropiate.isTickVisible(), ReportTurnBasedPresenter.ReportOption.pic_report_word_inappropriate);
    }

    /**
     * Closing the sent dialog closes the screen with RESULT_OK, which the result dialog waits for.
     */
    @Override
    public void onReportSentDismissed() {
        closeWithResult();
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the comment field's window token, which works while either page is showing.
        inputManager.hideSoftInputFromWindow(commentToReport.getWindowToken(), 0);
    }

    @Override
    public void closeWithResult() {
        // The result Intent carries no extras, so the caller gets only RESULT_OK.
        final Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
