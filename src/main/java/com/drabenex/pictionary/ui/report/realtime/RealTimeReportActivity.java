/*
 * Shows a report screen where the user marks a teammate's and/or opponent's drawing, picks a
 * reason and sends a report through a presenter. onCreate builds the presenter with use cases over
 * one repository on the io scheduler. The activity then serves as the presenter's view: the
 * presenter calls back to fill the drawings, list and tick reasons, switch the toolbar's send text
 * on or off, show loading, and show errors or the sent dialog. Sending from the toolbar passes an
 * empty comment, while a result carrying a comment under OTHER_REASON_REQUEST_CODE sends that
 * comment instead. Dismissing the sent dialog closes the screen.
 */
package com.drabenex.pictionary.ui.report.realtime;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.Dialogs;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.data.report.remote.repository.ReportRepository;
import com.drabenex.pictionary.domain.report.realtime.usecase.GetReportReasonsUseCase;
import com.drabenex.pictionary.domain.report.realtime.usecase.SendReportUseCase;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.report.ReportSentDialogFragment;
import com.drabenex.pictionary.ui.report.SelectableDrawingView;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.pictionary.view.WoloxToolbar.ToolbarSlot;
import com.drabenex.pictionary.view.listener.BackClickListener;
import com.drabenex.tools.helpers.BitmapCache;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RealTimeReportActivity extends ImmersiveActivity implements ReportSentDialogFragment.ReportSentListener, RealTimeReportView.Listener {

    /**
     * Only matched in onActivityResult, to recognise the result that carries a free-text comment
     * from the other-reason screen.
     */
    private static final int OTHER_REASON_REQUEST_CODE = 4233;

    @BindView(R.id.report_real_time_toolbar)
    protected WoloxToolbar toolbar;

    @BindView(R.id.teammate_drawing)
    protected SelectableDrawingView teammateDrawing;

    @BindView(R.id.opponent_drawing)
    protected SelectableDrawingView opponentDrawing;

    @BindView(R.id.report_reasons)
    protected LinearLayout reportReasons;

    /**
     * Supplies the user id twice: once when the repository is built and again on every send.
     */
    private WalletFacade userManager;
    /**
     * Read once from the launch extras and passed unchanged to every presenter.sendReport call,
     * together with the two ids below.
     */
    private String language;
    private Long teammateId;
    private Long opponentId;

    /**
     * Holds one row per reason, in the order of the list given to showReportReasons, so a position
     * from the presenter indexes both the same way; it stays null until that call.
     */
    private List<SelectableReportReasonView> reasonViews;
    private ReportSentDialogFragment reportSentDialog;
    RealTimeReportPresenter presenter;
    private ProgressDialog progressDialog;

    /**
     * The extra keys written here must match those read in readIntentExtras, or the screen reads
     * defaults.
     */
    public static Intent createIntent(Context context, String language, Long teammateId, Long opponentId) {
        Intent intent = new Intent(context, RealTimeReportActivity.class);
        intent.putExtra("language", language);
        intent.putExtra("teammate_id", teammateId);
        intent.putExtra("opponent_id", opponentId);
        return intent;
    }

    /**
     * Order matters: views are bound before any setup touches them, the presenter exists before
     * the drawing listeners can call it, and presenter.start runs last so every field and the
     * dialog are ready for its callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_real_time);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        readIntentExtras();
        initPresenter();
        setupToolbar();
        setupDrawingSelection();

        initReportSentDialog();
        presenter.start();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        language = intent.getStringExtra("language");
        // A missing id extra reads as 0, so a launch without it still reaches the presenter with 0
        // as the id.
        teammateId = intent.getLongExtra("teammate_id", 0);
        opponentId = intent.getLongExtra("opponent_id", 0);
    }

    private void initPresenter() {
        userManager = ((PictionaryApplication) getApplication()).getUserSessionManager();
        // One repository, tied to the current user and running on the io scheduler, backs both use
        // cases.
        ReportRepository reportRepository = new ReportRepository(userManager.getUserId(), Schedulers.io());
        presenter = new RealTimeReportPresenter(this, userManager, new ActivityNavigator(this),
                new BitmapCache(this), new GetReportReasonsUseCase(reportRepository),
                new SendReportUseCase(reportRepository, new PlayerRepository(new AnalyticsTracker())));
    }

    private void initReportSentDialog() {
        reportSentDialog = Dialogs.createReportSentDialog(getSupportFragmentManager());
        reportSentDialog.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OTHER_REASON_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // This assumes the returned intent has extras; the other-reason screen always puts
            // report_comment before it returns RESULT_OK.
            sendReport(data.getExtras().getString("report_comment"));
        }
    }


    private void setupToolbar() {
        toolbar.setBack(new BackClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        toolbar.setTitle(R.string.report);
        toolbar.setTitleFont(getString(R.string.Billy));
        toolbar.setRightFont(getString(R.string.Billy));
        // The send text starts disabled and stays so until the presenter calls enableSendButton; a
        // tap sends with an empty comment.
        toolbar.setTextContent(ToolbarSlot.RIGHT, getString(R.string.send).toUpperCase(), true);
        toolbar.setTextColorStateList(ToolbarSlot.RIGHT, R.drawable.toolbar_selector_state_white_grey);
        toolbar.setTextEnabled(ToolbarSlot.RIGHT, false);
        toolbar.setRightTextAction(v -> sendReport(""));
    }

    private void setupDrawingSelection() {
        // Both listeners ignore isChecked and read both views, so the presenter always gets the
        // full pair: ticking the teammate drawing while the opponent's is already ticked passes
        // (true, true).
        teammateDrawing.setOnSelectedListener((button, isChecked) -> {
            presenter.onDrawingSelectionChanged(teammateDrawing.isSelected(), opponentDrawing.isSelected());
        });
        opponentDrawing.setOnSelectedListener((button, isChecked) -> {
            presenter.onDrawingSelectionChanged(teammateDrawing.isSelected(), opponentDrawing.isSelected());
        });
    }

    @Override
    public void showTeammateDrawing(Bitmap teammateDrawing) {
        this.teammateDrawing.setDrawing(teammateDrawing);
    }

    @Override
    public void showOpponentDrawing(Bitmap opponentDrawing) {
        this.opponentDrawing.setDrawing(opponentDrawing);
    }

    @Override
    public void showReportReasons(List<ReportReason> reportReasonList) {
        // The list is rebuilt on each call, with each row added to the layout and to reasonViews
        // at the same index.
        reasonViews = new ArrayList<>();
        for (ReportReason reportReason : reportReasonList) {
            SelectableReportReasonView reasonView = new SelectableReportReasonView(this);
            reasonView.setText(reportReason.getText());
            // A click passes the reason's index in reportReasonList to that reason's own listener,
            // which is the same index selectReason later uses.
            reasonView.setOnClickListener(v -> reportReason.getSelectionListener().select(reportReasonList.indexOf(reportReason)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            reportReasons.addView(reasonView, params);
            reasonViews.add(reasonView);
        }
    }

    @Override
    public void clearReasonSelections() {
        // Requires showReportReasons to have run first, since reasonViews is null before then.
        for (SelectableReportReasonView reasonView : reasonViews) {
            reasonView.hideTick();
        }
    }

    @Override
    public void selectReason(int position) {
        // position must lie within the shown reasons, or get throws IndexOutOfBoundsException.
        reasonViews.get(position).showTick();
    }

    @Override
    public void enableSendButton() {
        toolbar.setTextEnabled(ToolbarSlot.RIGHT, true);
    }

    @Override
    public void showSelectDrawingError() {
        Toast.makeText(this, R.string.error_select_drawing, Toast.LENGTH_SHORT).show();
    }

    private void sendReport(String comment) {
        // The language and both ids come from the launch extras, and the user id is read fresh on
        // each send.
        presenter.sendReport(language, teammateId, opponentId, userManager.getUserId(), comment);
    }

    @Override
    public void showReportSentDialog() {
        reportSentDialog.show(getSupportFragmentManager(), "report_sent_dialog");
    }

    @Override
    public void showUnknownError() {
        Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disableSendButton() {
        toolbar.setTextEnabled(ToolbarSlot.RIGHT, false);
    }

    @Override
    public void disableSendAction() {
        toolbar.setTextEnabled(ToolbarSlot.RIGHT, false);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onReportSentDismissed() {
        finish();
    }

}
