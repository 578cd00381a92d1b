/*
 * Confirmation dialog for leaving a guessing game. Cancel only closes it, while OK notifies the
 * listener given to newInstance and then closes it. Its presenter is an empty one bound to an
 * Object view, because the dialog loads no data.
 */
package com.drabenex.pictionary.fragment.guessing_back;

import android.view.View;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.fragment.BaseDialogFragment;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class GuessingQuitDialogFragment extends BaseDialogFragment<Object> {

    private QuitConfirmListener quitListener;

    @BindView(R.id.fragment_guessing_quit_cancel_button)
    protected CustomFontButton mCancelButton;

    @BindView(R.id.fragment_guessing_quit_ok_button)
    protected CustomFontButton mOkButton;


    public static GuessingQuitDialogFragment newInstance(QuitConfirmListener listener) {

        GuessingQuitDialogFragment fragment = new GuessingQuitDialogFragment();
        // The listener is held only in this field and not in the arguments, so an instance the
        // system recreates has none, and OK then only dismisses.
        fragment.quitListener = listener;

        return fragment;
    }

    @Override
    public void setupViews() {

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (quitListener != null) {
                    // The listener is called before dismiss().
                    quitListener.onConfirm();
                }
                dismiss();
            }
        });

    }

    @Override
    public void onViewsReady() {
        // DO NOTHING
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter<Object>(this) { };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guessing_quit_dialog;
    }
}
