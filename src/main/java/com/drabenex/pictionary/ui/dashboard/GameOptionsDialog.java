/*
 * Full-screen dialog offering to delete a game. The Builder creates it with an optional listener,
 * and onCreate inflates the layout and binds the click handlers. A tap on the delete view reports
 * to the listener and then closes the dialog; a tap on the surrounding container only closes it.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.dialog.FullScreenDialog;

public class GameOptionsDialog extends FullScreenDialog {

    private Listener listener;

    /**
     * Private, so instances come only from the Builder, which sets the listener before the dialog
     * is shown.
     */
    private GameOptionsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_dashboard_games_options);
        // Binding must follow setContentView, because the bound ids are looked up in the content
        // just set.
        ButterKnife.bind(this);
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.delete)
    public void deleteGame() {
        // A null listener is allowed; the dialog still dismisses.
        if (listener != null) {
            listener.onDelete();
        }
        dismiss();
    }

    @OnClick(R.id.container)
    public void clickOutside() {
        dismiss();
    }

    public interface Listener {
        void onDelete();
    }

    public static final class Builder {
        private final Context context;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns the dialog without showing it, so the caller must call show.
         */
        public Dialog build() {
            GameOptionsDialog dialog = new GameOptionsDialog(context);
            dialog.setListener(listener);
            return dialog;
        }
    }
}
