/*
 * Callbacks that FragmentDelegate makes on its host fragment: layout and argument checks,
 * presenter creation, setup hooks, readiness and visibility changes.
 */
package com.drabenex.pictionary.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.drabenex.pictionary.mvp.Presenter;

@Deprecated
public interface FragmentContract<T extends Presenter> {

    void onViewShown();

    void onViewHidden();

    void setupViews(View view);

    @LayoutRes
    int getLayoutId();

    boolean hasValidArguments(Bundle arguments);

    void onReady();

    void initViews();

    void loadData();

    T createPresenter();
}
