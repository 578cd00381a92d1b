package com.drabenex.pictionary.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenex.pictionary.mvp.Presenter;

/**
 * Dialog fragment that holds a presenter, the dialog counterpart of BaseFragment. It inflates
 * getLayoutId() and binds the views; when handles() accepts the arguments it creates the
 * presenter, then calls setupAds(), setupViews(), onViewsReady() and startPresenter(). Rejected
 * arguments dismiss the dialog. A subclass that inflates its own view in onCreateView needs none
 * of this.
 */
public abstract class BaseDialogFragment<P> extends DialogFragment {

    private Presenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (handles(getArguments())) {
            presenter = createPresenter();
            setupAds();
            setupViews();
            onViewsReady();
            startPresenter();
        } else {
            dismissAllowingStateLoss();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen() && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /** Shows the dialog tagged with its class name. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /** Whether the arguments are enough to show the dialog; they are by default. */
    public boolean handles(Bundle arguments) {
        return true;
    }

    @LayoutRes
    public int getLayoutId() {
        return getLayoutResource();
    }

    /** The layout under the name some dialogs give it. */
    @LayoutRes
    public int getLayoutResource() {
        return 0;
    }

    /** A full-screen dialog fills the window. */
    public boolean isFullScreen() {
        return false;
    }

    public Presenter createPresenter() {
        return null;
    }

    public void setupAds() {
        // do nothing
    }

    public void setupViews() {
        // do nothing
    }

    public void onViewsReady() {
        // do nothing
    }

    /** Runs last, once the views are ready. */
    public void startPresenter() {
        // do nothing
    }

    @SuppressWarnings("unchecked")
    protected P getPresenter() {
        return (P) presenter;
    }
}
