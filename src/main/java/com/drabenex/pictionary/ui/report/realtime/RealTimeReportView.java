package com.drabenex.pictionary.ui.report.realtime;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The real-time report screen as its presenter drives it.
 */
public interface RealTimeReportView {

    interface Listener {

        void showTeammateDrawing(Bitmap teammateDrawing);

        void showOpponentDrawing(Bitmap opponentDrawing);

        void showReportReasons(List<ReportReason> reportReasonList);

        void clearReasonSelections();

        void selectReason(int position);

        void enableSendButton();

        void showSelectDrawingError();

        void showReportSentDialog();

        void showUnknownError();

        void disableSendButton();

        void disableSendAction();

        void showLoading();

        void hideLoading();
    }
}
