/*
 * Runs a host fragment's view lifecycle. createView inflates and binds the layout and validates
 * the arguments. It then creates the presenter and runs the host's setup hooks in order, or
 * instead shows an error and finishes the activity. Resume, pause and menu-visibility changes go
 * through updateVisibility, which calls onViewShown or onViewHidden once per change. onDestroyView
 * releases the presenter and the view bindings.
 */
package com.drabenex.pictionary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.mvp.Presenter;

@Deprecated
public class FragmentDelegate<T extends Presenter> {

    private T presenter;

    private final Fragment fragment;
    private final FragmentContract host;
    private Unbinder unbinder;

    private boolean viewCreated;
    private boolean menuVisible;
    private boolean visibilityDispatched;

    public FragmentDelegate(FragmentContract host, Fragment fragment) {
        this.fragment = fragment;
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(host.getLayoutId(), container, false);
        // Binding before setupViews lets the host's hooks use the bound fields.
        unbinder = ButterKnife.bind(fragment, view);

        host.setupViews(view);

        final Bundle arguments = fragment.getArguments();
        if (host.hasValidArguments(arguments)) {
            // The host is a raw FragmentContract, so its presenter is cast unchecked to T.
            presenter = (T) host.createPresenter();
            host.initViews();
            host.loadData();
            host.onReady();
        } else {
            // Builds the screen name for the message, e.g. GameFragment becomes GameView.
            final String name = fragment.getClass().getSimpleName().replace("Fragment", "View");
            MessageHelper.show(fragment.getContext().getString(R.string.error_parameters, name));
            fragment.getActivity().finish();
        }
        // Set on both paths, so visibility events still follow when the arguments failed.
        viewCreated = true;
        return view;
    }

    public T getPresenter() {
        return presenter;
    }

    private void updateVisibility() {
        // menuVisible starts false and changes only in setMenuVisible, so onViewShown fires only
        // after setMenuVisible(true). Example: once the fragment is resumed and visible,
        // onViewShown runs once. A later setMenuVisible(false) or onPause then calls onViewHidden
        // once, and repeated events in the same state do nothing.
        if (!viewCreated) return;

        if (fragment.isResumed() && menuVisible && !visibilityDispatched) {
            host.onViewShown();
            visibilityDispatched = true;
        } else if ((!menuVisible || !fragment.isResumed()) && visibilityDispatched) {
            host.onViewHidden();
            visibilityDispatched = false;
        }
    }

    public void onResume() {
        updateVisibility();
    }

    public void onPause() {
        updateVisibility();
    }

    public void setMenuVisible(boolean isVisibleToUser) {
        menuVisible = isVisibleToUser;
        updateVisibility();
    }

    public void onDestroyView() {
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        unbinder.unbind();
    }

    public void showUnknownError() {
        MessageHelper.show(R.string.unknown_error);
    }
}
