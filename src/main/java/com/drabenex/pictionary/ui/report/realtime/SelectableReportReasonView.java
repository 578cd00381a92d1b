/*
 * A single selectable row for one report reason, built around an inflated text item whose tick
 * shows whether it is chosen. Every row starts unticked, and the owning screen sets the text, the
 * click handler and the tick state through the methods below.
 */
package com.drabenex.pictionary.ui.report.realtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.SelectableCustomFontTextView;

public class SelectableReportReasonView extends LinearLayout {

    @BindView(R.id.selectable_report_item)
    protected SelectableCustomFontTextView selectableItem;

    public SelectableReportReasonView(Context context) {
        super(context);
        initView();
    }

    public SelectableReportReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectableReportReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors end here; the layout is inflated into this view so bind can find the
     * item's id, and the tick is hidden so a new row shows as unselected.
     */
    private void initView() {
        inflate(getContext(), R.layout.selectable_report_item, this);
        ButterKnife.bind(this);
        selectableItem.setTickVisible(false);
    }

    public void setText(String text) {
        selectableItem.setText(text);
    }

    /**
     * Clicks go to the inner item instead of this layout, so the handler runs when the user taps
     * the visible text.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        selectableItem.setOnClickListener(listener);
    }

    public void showTick() {
        selectableItem.setTickVisible(true);
    }

    public void hideTick() {
        selectableItem.setTickVisible(false);
    }
}
