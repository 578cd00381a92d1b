package com.drabenex.pictionary.ui.report.realtime;

/**
 * A cause a real-time drawing can be reported for, with its text and what a tap on it does.
 */
public class ReportReason {

    public interface SelectionListener {
        void select(int position);
    }

    private final String cause;
    private final String text;
    private final SelectionListener selectionListener;

    public ReportReason(String cause, String text, SelectionListener selectionListener) {
        this.cause = cause;
        this.text = text;
        this.selectionListener = selectionListener;
    }

    public String getCause() {
        return cause;
    }

    public String getText() {
        return text;
    }

    public SelectionListener getSelectionListener() {
        return selectionListener;
    }
}
