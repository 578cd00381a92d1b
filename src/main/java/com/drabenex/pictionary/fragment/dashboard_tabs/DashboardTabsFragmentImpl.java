/*
 * A subclass of DashboardTabsFragment that injects the settings and badge managers and calls
 * afterViews once the view exists. onCreate makes this fragment's notifier the current one while
 * fields are injected, so the listener registration lands on it, and then restores the previous
 * notifier. onViewCreated fires that notifier, which leads to onViewChanged and then afterViews.
 * The root view is kept from onCreateView to onDestroyView for view lookups. The nested builder
 * creates instances and sets their arguments.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.dashboard.tabs.ContextBadgeNotificationManager;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardTabsFragmentImpl
    extends DashboardTabsFragment
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier annotationsHelper = new OnViewChangedNotifier();

  private View rootView_;

  public static DashboardTabsFragmentImpl.DashboardTabsFragmentBuilder builder() {
    return new DashboardTabsFragmentImpl.DashboardTabsFragmentBuilder();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored after super.onCreate, so only registrations made in
    // between go to this fragment's helper.
    OnViewChangedNotifier previousAnnotationsHelper = OnViewChangedNotifier.replaceNotifier(annotationsHelper);
    injectFields_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousAnnotationsHelper);
  }

  private void injectFields_(Bundle savedInstanceState) {
    tabsController = ContextBadgeNotificationManager.getInstance(getActivity());
    dashboardManager = SharedAppSettings.getInstance(getActivity());
    // Registers with whichever notifier is current, and onCreate has just made that
    // annotationsHelper.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    afterViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int resId) {
    // Returns null when no root view exists, that is before onCreateView or after onDestroyView.
    return rootView_ == null ? null : rootView_.findViewById(resId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the root view makes internalFindViewById return null between the view being
    // destroyed and any later recreation.
    rootView_ = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super, so the base class's view setup is done before afterViews is called.
    annotationsHelper.notifyViewChanged(this);
  }

  public static class DashboardTabsFragmentBuilder
      extends FragmentBuilder<DashboardTabsFragmentImpl.DashboardTabsFragmentBuilder, DashboardTabsFragment> {

    @Override
    public DashboardTabsFragment build() {
      DashboardTabsFragmentImpl dashboardTabsFragmentImpl_ = new DashboardTabsFragmentImpl();
      // Hands the builder's collected arguments to the new fragment before returning it as the
      // base type.
      dashboardTabsFragmentImpl_.setArguments(args);
      return dashboardTabsFragmentImpl_;
    }
  }
}
