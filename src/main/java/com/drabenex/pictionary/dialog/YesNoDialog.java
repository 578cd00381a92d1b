/*
 * A full-screen confirmation dialog with one image, one message and yes/no buttons, built only
 * through its Builder. On creation it inflates the layout, binds the views with ButterKnife, and
 * then fills in the image and message resources. Clicking either button runs that button's
 * listener and then dismisses the dialog. The back key dismisses without calling any listener.
 */
package com.drabenex.pictionary.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class YesNoDialog extends FullScreenDialog {

    /**
     * A string resource id; the builder defaults it to the clear-canvas question.
     */
    protected final int messageResId;
    private final int imageResId;
    private final View.OnClickListener yesListener;
    private final View.OnClickListener noListener;

    @BindView(R.id.dialog_yes_no_yes)
    protected CustomFontButton yesButton;

    @BindView(R.id.dialog_yes_no_text)
    protected TextView contentTextView;

    @BindView(R.id.dialog_yes_no_image)
    protected ImageView imageView;

    /**
     * Private so instances come only from the Builder, which always supplies non-null listeners.
     */
    private YesNoDialog(Context context, int messageResId, int imageResId, View.OnClickListener yesListener, View.OnClickListener
            noListener) {
        super(context);
        this.messageResId = messageResId;
        this.imageResId = imageResId;
        this.yesListener = yesListener;
        this.noListener = noListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds the views. It must run before bindContent, whose fields
        // stay null until they are bound.
        removeTitle();
        bindContent();
    }

    private void bindContent() {
        imageView.setImageResource(imageResId);
        contentTextView.setText(messageResId);
    }

    private void removeTitle() {
        setContentView(R.layout.dialog_yes_no);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_yes_no_yes)
    public void confirmDialog(View view) {
        // The listener runs before dismiss, so it still sees the dialog showing.
        yesListener.onClick(view);
        dismiss();
    }

    @OnClick(R.id.dialog_yes_no_no)
    public void cancelDialog(View view) {
        noListener.onClick(view);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Unlike the no button, the back key skips the no listener.
        dismiss();
    }

    public static class Builder {

        private Context context;
        private int messageResId = R.string.sure_clear_canvas;
        /**
         * A value of zero leaves the image view with no image when it is passed to
         * setImageResource.
         */
        private int imageResId = 0;
        /**
         * No-op defaults stop confirmDialog and cancelDialog from calling a null listener.
         */
        private View.OnClickListener yesListener = view -> {};
        private View.OnClickListener noListener = view -> {};

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        public Builder setImage(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder setYesListener(View.OnClickListener listener) {
            // A null argument keeps the current listener instead of clearing it.
            if (listener != null) {
                this.yesListener = listener;
            }
            return this;
        }

        public YesNoDialog build() {
            // Each call creates a new dialog from the builder's current values.
            YesNoDialog yesNoDialog = new YesNoDialog(context, messageResId, imageResId, yesListener, noListener);
            return yesNoDialog;
        }

    }
}
