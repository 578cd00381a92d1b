/*
 * Keeps the state of one turn-based report form (the chosen reason and the comment text) and tells
 * a View2 which page, title and Send state to show. The activity calls reset when it starts,
 * passes in reason taps and comment edits, and calls sendReport from the toolbar. The request runs
 * on an io scheduler and its result returns on the Android main thread. Success records an
 * analytics event and shows the sent dialog, failure shows the error dialog, and dispose cancels a
 * request that is still pending.
 */
package com.drabenex.pictionary.ui.report.turnbased;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.ReportRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class ReportTurnBasedPresenter {


    /**
     * Each name is lowercased and sent as the reason, both to the server and to analytics, so
     * renaming a constant changes the text they receive; for example word_error is sent as
     * "pic_report_word_error".
     */
    public enum ReportOption {
        none, other, pic_report_drawing_inappropriate, pic_report_user_cheated, pic_report_drawing_empty, pic_report_word_error, pic_report_word_inappropriate
    }

    private final TurnBasedReportContract.View2 view;
    private GameService gameService;
    private WalletFacade userSession;
    private AnalyticsTracker reportTracker;
    /**
     * This is null until reset runs, and sendReport calls name() on it, so reset must come before
     * any send.
     */
    private ReportOption selectedOption;
    private long sketchId;
    private String comment;
    private long opponentId;
    /**
     * Holds only the most recent request, so dispose can cancel that one request.
     */
    private Disposable subscription;


    public ReportTurnBasedPresenter(TurnBasedReportContract.View2 view, GameService gameService, WalletFacade userSession, long sketchId, long opponentId, AnalyticsTracker analyticsTracker) {
        this.view = view;
        this.gameService = gameService;
        this.userSession = userSession;
        this.sketchId = sketchId;
        this.opponentId = opponentId;
        this.reportTracker = analyticsTracker;
    }

    public void reset() {
        selectedOption = ReportOption.none;
        // Clearing the field triggers the activity's text watcher, which calls onCommentChanged
        // with "" and so also disables Send.
        view.clearComment();
        comment = "";
        view.clearSelection();
        view.showReportPage();
        view.showReportTitle();
    }

    /**
     * clicked is the row's tick state after the tap. Unticking a row still stores its option but
     * turns Send off.
     */
    public void setSelectedOption(boolean clicked, ReportOption option) {
        view.setSendEnabled(clicked);
        selectedOption = option;
    }


    /**
     * Send stays off until onCommentChanged receives text that is not empty.
     */
    public void selectOther() {
        selectedOption = ReportOption.other;
        view.showOtherPage();
        view.showOtherTitle();
        view.setSendEnabled(false);
    }

    public void sendReport() {
        final String option = selectedOption.name().toLowerCase(Locale.ENGLISH);

        // The comment goes in as it stands, which is "" after reset for the tick-only reasons.
        final ReportRequest reportRequest = new ReportRequest(sketchId, option, comment, opponentId);
        // The user id is read here and again on success for tracking, so the two values can
        // differ.
        subscription = gameService.reportDrawingTurnBased(userSession.getUserId(), reportRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onReportSent(), throwable -> onReportError(throwable));
    }

    private void onReportSent() {
        reportTracker.trackTurnBasedEvent(opponentId, userSession.getUserId(), selectedOption.name()
                .toLowerCase
                        (Locale.ENGLISH));
        view.showReportSentDialog();
    }

    private void onReportError(Throwable throwable) {
        view.showErrorDialog();
    }


    /**
     * Any text that is not empty turns Send on, and clearing the field turns it back off.
     */
    public void onCommentChanged(String comment) {
        this.comment = comment;
        view.setSendEnabled(!comment.isEmpty());
    }

    /**
     * Cancelling means neither onReportSent nor onReportError runs afterwards, so no dialog opens
     * on a screen that has paused.
     */
    public void dispose() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }


}
