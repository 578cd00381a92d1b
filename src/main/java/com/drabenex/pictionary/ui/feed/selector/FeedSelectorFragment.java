/*
 * Hosts the feed tabs as a ViewPager whose pages come from FeedSelectorItem entries supplied by a
 * presenter. onCreateView binds the views, creates the presenter and registers a page-change
 * listener. onViewCreated then attaches a background renderer to the root and asks the presenter
 * to load feeds. When the presenter calls showFeedItems, a new pager adapter is built whose pages
 * render drawings through that shared renderer. When the outer dashboard selects this tab, the
 * page currently shown is re-selected through the same listener used for swipes.
 */
package com.drabenex.pictionary.ui.feed.selector;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.ui.feed.FeedFragment;
import com.drabenex.pictionary.ui.feed.selector.adapter.FeedPagerAdapter;
import com.drabenex.pictionary.ui.feed.selector.adapter.FeedSelectorItem;
import com.drabenex.pictionary.view.BackgroundRendererView;
import com.drabenex.pictionary.storage.ResourceProvider;

import java.util.List;

public class FeedSelectorFragment extends Fragment implements FragmentPageChangeListener.TabFragmentListener,
        FeedSelectorContract.FeedSelectorView {

    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.fragment_feed_selector_root)
    protected ViewGroup root;

    /**
     * This field is not bound by ButterKnife: it is created in onViewCreated and is not cleared by
     * unbind.
     */
    protected BackgroundRendererView rendererView;

    private FeedSelectorContract.FeedSelectorPresenter presenter;
    private FeedPagerAdapter pagerAdapter;
    private FragmentPageChangeListener tabsPageListener;
    private Unbinder unbinder;

    public static FeedSelectorFragment newInstance() {
        return new FeedSelectorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_selector, container, false);
        // The Unbinder is kept so onDestroyView can null the bound views; the presenter and page
        // listener below rely on viewPager being set by this call.
        unbinder = ButterKnife.bind(this, view);

        initPresenter();
        initViewPager();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.crashlytics.android.Crashlytics.log("Feed Stop Canvas");
        // After this, viewPager, tabLayout and root are null, which is why onTabSelected checks
        // viewPager before touching the pager.
        unbinder.unbind();
    }

    private void initPresenter() {
        presenter = new FeedSelectorPresenterImpl(this, ResourceProvider.getInstance());
    }

    private void initViewPager() {
        tabsPageListener = new FragmentPageChangeListener(this.viewPager);
        this.viewPager.addOnPageChangeListener(tabsPageListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.crashlytics.android.Crashlytics.log("Feed Start Canvas");
        // The renderer is attached before loadFeeds runs, so rendererView is already set whenever
        // a page uses the adapter's renderer to draw.
        rendererView = BackgroundRendererView.createAndAttach(root);
        presenter.loadFeeds();
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void showFeedItems(List<FeedSelectorItem> feedItems) {
        // Each call builds a new adapter on the child fragment manager. All pages share one
        // renderer, which queues each drawing and its callback on rendererView.
        pagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), feedItems, new FeedFragment.DrawingRenderer() {
            @Override
            public void renderDrawing(DrawingDto dto, BackgroundRendererView.BackgroundDrawnCallback renderMode) {
                rendererView.enqueueWithCallback(dto, renderMode);
            }
        });
        this.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void refreshCurrentPage() {
        // Calls the listener's onPageSelected directly with the current index, running the same
        // per-page handling a swipe would, without changing the page.
        tabsPageListener.onPageSelected(this.viewPager.getCurrentItem());
    }

    @Override
    public void stopLoading() {
        presenter.stopLoading();
    }

    /**
     * Selecting the feed tab acts on the page shown as if it had just been swiped to.
     */
    @Override
    public void onTabSelected() {
        // viewPager is null after onDestroyView and pagerAdapter is null until showFeedItems first
        // runs; in either case the refresh is skipped.
        if (this.viewPager != null && pagerAdapter != null) {
            refreshCurrentPage();
        }
    }

    @Override
    public void onTabDeselected() {
    }
}
