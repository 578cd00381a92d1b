package com.drabenex.pictionary.ui.report.turnbased;

/**
 * The report screen (TurnBasedReportActivity) as ReportTurnBasedPresenter drives it.
 */
public interface TurnBasedReportContract {

    interface View2 {

        void clearComment();

        void clearSelection();

        void showReportPage();

        void showReportTitle();

        void showOtherPage();

        void showOtherTitle();

        void setSendEnabled(boolean enabled);

        void showReportSentDialog();

        void showErrorDialog();

        void closeWithResult();
    }
}
