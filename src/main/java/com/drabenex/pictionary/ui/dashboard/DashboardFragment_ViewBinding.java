/*
 * Looks up each view of the dashboard layout under a given root and stores it in the matching
 * DashboardFragment field. It also routes clicks on the play, free draw and video reward views to
 * the fragment's handler methods. The constructor does all the binding at once, and unbind
 * reverses it by nulling the fragment's fields and detaching the three click listeners. Between
 * the two calls the binding holds the fragment and the three clickable views, and unbind may run
 * only once per binding.
 */
package com.drabenex.pictionary.ui.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.limited_time_offer.SpecialOfferFloatingButtonView;
import com.drabenex.pictionary.view.ChestFreeView;
import com.drabenex.pictionary.view.MatchesCategoryTabView;
import com.drabenex.pictionary.view.RewardBoardView;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private DashboardFragment target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * the fragment's fields are cleared.
   */
  private View viewNewGame;

  private View viewFreeDraw;

  private View viewVideoReward;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent under source.
    // The typed variant also throws when the view has a different class, so a layout mismatch
    // surfaces here rather than as a later null.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mMatchesCategoryTabView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_matches_categories_tabs_container, "field 'mMatchesCategoryTabView'", MatchesCategoryTabView.class);
    target.tabOneTitle = Utils.findRequiredViewAsType(source, R.id.category_tab_your_turn, "field 'tabOneTitle'", TextView.class);
    target.tabTwoTitle = Utils.findRequiredViewAsType(source, R.id.category_tab_their_turn, "field 'tabTwoTitle'", TextView.class);
    target.noMatchesMessageContainer = Utils.findRequiredView(source, R.id.no_matches, "field 'noMatchesMessageContainer'");
    target.logoWaterMark = Utils.findRequiredView(source, R.id.logo_water_mark, "field 'logoWaterMark'");
    target.noMatchesText = Utils.findRequiredViewAsType(source, R.id.curtain_text, "field 'noMatchesText'", TextView.class);
    target.pennyImage = Utils.findRequiredView(source, R.id.image_penny, "field 'pennyImage'");
    target.mRewardBoardView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_reward_board, "field 'mRewardBoardView'", RewardBoardView.class);
    // The view is fetched once as a plain View so that the same instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_play, "field 'buttonNewGame' and method 'newGameButtonClicked'");
    target.buttonNewGame = Utils.castView(view, R.id.fragment_dashboard_play, "field 'buttonNewGame'", Button.class);
    viewNewGame = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newGameButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_free_draw, "field 'buttonFreeDraw' and method 'freeDrawButtonClicked'");
    target.buttonFreeDraw = Utils.castView(view, R.id.fragment_dashboard_free_draw, "field 'buttonFreeDraw'", Button.class);
    viewFreeDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freeDrawButtonClicked();
      }
    });
    target.testButton = Utils.findRequiredViewAsType(source, R.id.test_button, "field 'testButton'", Button.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_content_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.matchSwitcher = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_matches_switcher, "field 'matchSwitcher'", ViewSwitcher.class);
    target.chestFreeView = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_chest_free, "field 'chestFreeView'", ChestFreeView.class);
    // Unlike the two buttons, this view is stored in the field without a cast check, so any view
    // class under this id is accepted.
    view = Utils.findRequiredView(source, R.id.button_video_reward, "field 'buttonVideoReward' and method 'onVideoRewardClick'");
    target.buttonVideoReward = view;
    viewVideoReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoRewardClick();
      }
    });
    target.specialOfferFloatingButtonView = Utils.findRequiredViewAsType(source, R.id.special_offer_floating_button, "field 'specialOfferFloatingButtonView'", SpecialOfferFloatingButtonView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference releases the fragment from this binding.
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mMatchesCategoryTabView = null;
    target.tabOneTitle = null;
    target.tabTwoTitle = null;
    target.noMatchesMessageContainer = null;
    target.logoWaterMark = null;
    target.noMatchesText = null;
    target.pennyImage = null;
    target.mRewardBoardView = null;
    target.buttonNewGame = null;
    target.buttonFreeDraw = null;
    target.testButton = null;
    target.mLoadingProgress = null;
    target.matchSwitcher = null;
    target.chestFreeView = null;
    target.buttonVideoReward = null;
    target.specialOfferFloatingButtonView = null;

    // Removing the listeners breaks the link from each view back to the fragment through its
    // anonymous listener, so a view that outlives the fragment does not keep it reachable.
    viewNewGame.setOnClickListener(null);
    viewNewGame = null;
    viewFreeDraw.setOnClickListener(null);
    viewFreeDraw = null;
    viewVideoReward.setOnClickListener(null);
    viewVideoReward = null;
  }
}
