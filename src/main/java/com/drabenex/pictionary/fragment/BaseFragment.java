/*
 * Base fragment that hands view creation and lifecycle events to a FragmentDelegate, which
 * inflates the layout, binds views, checks the arguments, creates the presenter and then calls
 * this class's hooks. Empty defaults cover every FragmentContract method except createPresenter.
 * getLayoutId, hasValidArguments and initViews pass through to a second set of hook names that
 * subclasses may override instead. setMenuVisibility, onResume and onPause feed the delegate,
 * which turns them into onViewShown and onViewHidden. The presenter stays null until onCreateView
 * runs with valid arguments.
 */
package com.drabenex.pictionary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.drabenex.pictionary.mvp.ErrorHandler;
import com.drabenex.pictionary.mvp.Presenter;

@Deprecated
public abstract class BaseFragment<T extends Presenter> extends Fragment implements FragmentContract<T>, ErrorHandler {

    /**
     * Built at field initialisation with this fragment as both host and fragment, so it exists
     * before any lifecycle callback reaches it.
     */
    private FragmentDelegate<T> delegate = new FragmentDelegate<>(this, this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return delegate.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupViews(View view) {
        // do nothing
    }

    @Override
    public boolean hasValidArguments(Bundle arguments) {
        return restoreArguments(arguments);
    }

    /**
     * Hooks of the real-time screens: the layout, the arguments, and the view setup that
     * initViews runs. Screens that override getLayoutId, hasValidArguments and initViews skip them.
     */
    public int getLayoutId() {
        // A subclass supplies its layout by overriding either this method or getLayoutResId.
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public boolean restoreArguments(Bundle arguments) {
        return true;
    }

    public void initViews() {
        // Runs the three steps in this order, after the delegate has already created the
        // presenter.
        onViewsBound();
        setupView();
        setupListeners();
    }

    public void onViewsBound() { }

    public void setupView() { }

    public void setupListeners() { }

    public void loadData() { }

    @Override
    public void onViewShown() {
        // do nothing
    }

    @Override
    public void onViewHidden() {
        // do nothing
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        delegate.setMenuVisible(isVisibleToUser);
    }

    @Override
    public void onReady() {
        // do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate destroys the presenter and unbinds the views before the framework tears the
        // view down.
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onUnknownError() {
        delegate.showUnknownError();
    }

    protected void hideSoftKeyboard(TextView textView) {

        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    protected T getPresenter() {
        return delegate.getPresenter();
    }

    protected T getCurrentPresenter() {
        return getPresenter();
    }

    protected T presenter() {
        return getPresenter();
    }

    /**
     * Called by the host activity on back; true when the presenter consumed the press.
     */
    public boolean onBackPressed() {
        // The null check covers screens whose arguments failed, where no presenter was created.
        return getPresenter() != null && getPresenter().onBackPressed();
    }

    public boolean isPresenterEnabled() {
        // Unlike onBackPressed this has no null check, so callers need the presenter to exist
        // already.
        return getPresenter().isEnabled();
    }
}
