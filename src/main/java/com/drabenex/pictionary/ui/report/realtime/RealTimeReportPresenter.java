package com.drabenex.pictionary.ui.report.realtime;

import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.domain.report.realtime.usecase.GetReportReasonsUseCase;
import com.drabenex.pictionary.domain.report.realtime.usecase.SendReportUseCase;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.tools.helpers.BitmapCache;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reports the drawings of the last real-time round (kept by the guessing screen in the bitmap
 * cache): the player ticks one or both drawings and one cause; "other" asks for a comment first.
 */
public class RealTimeReportPresenter {

    /**
     * The report screen sends the comment it gets back under this request code.
     */
    private static final int OTHER_REASON_REQUEST_CODE = 4233;
    private static final String OTHER = "other";

    private final RealTimeReportView.Listener view;
    private final ActivityNavigator navigator;
    private final BitmapCache bitmapCache;
    private final GetReportReasonsUseCase getReportReasonsUseCase;
    private final SendReportUseCase sendReportUseCase;

    private List<ReportReason> reasons;
    private ReportReason selectedReason;
    private boolean teammateSelected;
    private boolean opponentSelected;

    public RealTimeReportPresenter(RealTimeReportView.Listener view, WalletFacade session, ActivityNavigator navigator,
                                   BitmapCache bitmapCache, GetReportReasonsUseCase getReportReasonsUseCase,
                                   SendReportUseCase sendReportUseCase) {
        this.view = view;
        this.navigator = navigator;
        this.bitmapCache = bitmapCache;
        this.getReportReasonsUseCase = getReportReasonsUseCase;
        this.sendReportUseCase = sendReportUseCase;
    }

    public void start() {
        view.showTeammateDrawing(bitmapCache.get("teammate_drawing"));
        view.showOpponentDrawing(bitmapCache.get("opponent_drawing"));
        reasons = getReportReasonsUseCase.execute(this::onReasonSelected);
        view.showReportReasons(reasons);
    }

    private void onReasonSelected(int position) {
        view.clearReasonSelections();
        view.selectReason(position);
        selectedReason = reasons.get(position);
        if (OTHER.equals(selectedReason.getCause())) {
            navigator.openRealTimeReportOtherReason(OTHER_REASON_REQUEST_CODE);
        }
        updateSendButton();
    }

    public void onDrawingSelectionChanged(boolean teammateSelected, boolean opponentSelected) {
        this.teammateSelected = teammateSelected;
        this.opponentSelected = opponentSelected;
        updateSendButton();
    }

    private void updateSendButton() {
        if (selectedReason != null && (teammateSelected || opponentSelected)) {
            view.enableSendButton();
        } else {
            view.disableSendButton();
        }
    }

    /**
     * Reports the opponent when the opponent's drawing is ticked, else the teammate.
     */
    public void sendReport(String language, Long teammateId, Long opponentId, long userId, String comment) {
        if (!teammateSelected && !opponentSelected) {
            view.showSelectDrawingError();
            return;
        }
        if (selectedReason == null) {
            return;
        }
        view.disableSendAction();
        view.showLoading();
        sendReportUseCase.execute(selectedReason.getCause(), comment, opponentSelected ? opponentId : teammateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    view.hideLoading();
                    view.showReportSentDialog();
                }, throwable -> {
                    view.hideLoading();
                    view.showUnknownError();
                    updateSendButton();
                });
    }
}
