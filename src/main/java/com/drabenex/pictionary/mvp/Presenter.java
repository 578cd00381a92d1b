package com.drabenex.pictionary.mvp;

import android.content.Context;

/**
 * Base of the screen presenters. It holds the view until the screen is destroyed; a presenter
 * whose view is gone is detached and no longer enabled.
 */
public abstract class Presenter<V> {

    protected V view;

    public Presenter(V view) {
        this.view = view;
    }

    public Presenter(V view, Context context) {
        this(view);
    }

    public boolean isEnabled() {
        return view != null;
    }

    public boolean isDetached() {
        return view == null;
    }

    /**
     * Whether the presenter still has work running that the screen must wait for.
     */
    public boolean isBlocking() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void showGenericError() {
        if (view instanceof ErrorHandler) {
            ((ErrorHandler) view).onUnknownError();
        }
    }

    public void onDestroy() {
    }

    public final void destroy() {
        onDestroy();
        view = null;
    }
}
