/*
 * Subclass that fills the fields its parents expect and turns view creation into a refreshProducts
 * call. onCreate swaps in its own notifier while injecting, so the listener registration lands on
 * it, then restores the previous notifier; onViewCreated later fires that notifier, which calls
 * onViewChanged. It also moves loadProductsIfNeeded onto a background executor.
 */
package com.drabenex.pictionary.fragment.minishop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.datasource.BirthdateStore_;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.shop.ShopManager;
import com.drabenex.tools.helpers.ContextSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiniShopDialogFragmentInjector extends MiniShopDialogFragment implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Injecting before super.onCreate means the store presenter and data sources are set before
    // the base class builds its FragmentDelegate.
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no content view, so lookups return null.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the reference lets the destroyed view tree be collected while the fragment itself
    // lives on.
    contentView_ = null;
  }

  private void injectFields(Bundle savedInstanceState) {
    presenter = ShopManager.getInstance((Context) getActivity());
    dataSource = DataSourceFactory.create(getActivity());
    resourceLoader = ContextSingleton.getInstance(getActivity());
    loginDataSource = ContextLoginDataSource.getInstance(getActivity());
    productDataSource = BirthdateStore_.getInstance_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    refreshProducts();
  }

  @Override
  protected void loadProductsIfNeeded() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          MiniShopDialogFragmentInjector.super.loadProductsIfNeeded();
        } catch (Throwable e) {
          // Errors from the background task go to the default uncaught handler instead of being
          // lost on the executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
