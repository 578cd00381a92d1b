/*
 * Looks up the six dashboard views by id in the source view, assigns them to the fragment's
 * fields, and clears them all on unbind. Each lookup throws if its id is missing, and the typed
 * lookups also throw if the view has the wrong type; the message names the field. A layout that
 * lacks any of these views therefore fails at bind time instead of later. unbind may run only
 * once, because a second call finds target already cleared and throws.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.banner.DashboardBannerView;
import com.drabenex.pictionary.view.IconTabLayout;
import com.drabenex.pictionary.view.TopBarView;

public class DashboardTabsFragment_ViewBinding implements Unbinder {
  private DashboardTabsFragment target;

  public DashboardTabsFragment_ViewBinding(DashboardTabsFragment target, View source) {
    this.target = target;

    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_tabs_status, "field 'mTopBarView'", TopBarView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_tabs_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_tabs_tab_layout, "field 'mTabLayout'", IconTabLayout.class);
    target.tabLayoutShadow = Utils.findRequiredViewAsType(source, R.id.dashboard_tab_toolbar_elevation, "field 'tabLayoutShadow'", ImageView.class);
    // The experience bar is bound as a plain View with no type check, since the fragment only
    // toggles its visibility.
    target.dashboardStatusExperienceBar = Utils.findRequiredView(source, R.id.dashboard_status_experience_bar, "field 'dashboardStatusExperienceBar'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'bannerView'", DashboardBannerView.class);
  }

  @Override
  public void unbind() {
    DashboardTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tabLayoutShadow = null;
    target.dashboardStatusExperienceBar = null;
    // bannerView is null after this, and the null check in onDestroy covers that case.
    target.bannerView = null;
  }
}
