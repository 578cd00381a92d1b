/*
 * Lets the user type a free-text comment for a report and hands it back to the screen that
 * launched it. Tapping send puts the text under report_comment, sets RESULT_OK and closes, which
 * is the only place in this code that sets a result; the report screen reads that key when the
 * result arrives.
 */
package com.drabenex.pictionary.ui.report.realtime.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.pictionary.view.WoloxToolbar.ToolbarSlot;
import com.drabenex.pictionary.view.listener.BackClickListener;
import com.drabenex.tools.widget.CustomFontEditText;

public class RealTimeReportOtherReasonActivity extends ImmersiveActivity {


    @BindView(R.id.report_real_time_other_reason_toolbar)
    protected WoloxToolbar toolbar;

    @BindView(R.id.report_comment)
    protected CustomFontEditText reportComment;

    /**
     * No extras are needed; this screen only returns data.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RealTimeReportOtherReasonActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_real_time_other_reason);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        toolbar.setBack(new BackClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
        toolbar.setTitle(R.string.other);
        toolbar.setTitleFont(getString(R.string.Billy));
        toolbar.setRightFont(getString(R.string.Billy));
        toolbar.setTextContent(ToolbarSlot.RIGHT, getString(R.string.send).toUpperCase(), true);
        toolbar.setTextColor(ToolbarSlot.RIGHT, R.color.white);
        // The key must match what RealTimeReportActivity reads in onActivityResult.
        toolbar.setRightTextAction(v -> {
            Intent result = new Intent();
            // The text is taken as typed, so an empty field returns an empty comment and still
            // yields RESULT_OK.
            result.putExtra("report_comment", reportComment.getText().toString());
            setResult(Activity.RESULT_OK, result);
            finish();
        });
    }

}
