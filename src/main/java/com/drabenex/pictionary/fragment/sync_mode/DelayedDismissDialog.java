/*
 * Base dialog that lets subclasses supply their content, binds the image and title views, and
 * after three seconds makes a tap on either view dismiss the dialog. onCreate drives this
 * sequence, and subclasses only implement setupContent.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.dialog.FullScreenDialog;

public abstract class DelayedDismissDialog extends FullScreenDialog {

    @BindView(R.id.image)
    protected ImageView image;

    @BindView(R.id.title)
    protected TextView title;

    public DelayedDismissDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // setupContent runs before ButterKnife.bind, so image and title are still unassigned while
        // it runs; they are filled from the layout it sets up.
        setupContent();
        ButterKnife.bind(this);
        scheduleAutoDismiss();
    }

    protected abstract void setupContent();

    // Allows tapping the image or title to dismiss only after a delay
    private void scheduleAutoDismiss() {
        // The no-argument Handler posts to the looper of the thread running onCreate; 3000 ms
        // later one shared listener is attached to both views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View.OnClickListener dismissDialog = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                };
                image.setOnClickListener(dismissDialog);
                title.setOnClickListener(dismissDialog);
            }
        }, 3000);
    }
}
