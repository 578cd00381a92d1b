/*
 * Hosts the banner pager and its page indicator, and reacts to banner taps, closes and page
 * changes. After setupAdapter, the pager reports page changes here, and each BannerItemView
 * reports clicks and closes through BannerItemListener. A close removes the page, records the
 * close per user and banner in the key-value store, and refreshes the indicator. When the last
 * page goes, it notifies NoBannersListener. The selected page index is a static field, so every
 * instance shares it.
 */
package com.drabenex.gamescommon.dashboard.impl.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.tracking.banner.PromoBannerClickEvent;
import com.drabenex.gamescommon.tracking.banner.PromoBannerCloseEvent;
import com.drabenex.gamescommon.tracking.banner.PromoBannerShowEvent;
import com.drabenex.gamescommon.tracking.banner.PromoBannerSlideEvent;
import com.drabenex.gamescommon.dashboard.impl.banner.closed.BannerClosedDto;
import com.drabenex.gamescommon.datasource.KeyValueStore;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.helpers.ServerTimeUtils;
import com.drabenex.tools.widget.pageindicator.CirclePageIndicator;
import com.drabenex.tracking.Tracking;

public class BannerSlideShow extends RelativeLayout implements ViewPager.OnPageChangeListener, BannerItemView.BannerItemListener {

    private static long lastBannerId = -1;
    /**
     * Shared by all instances. It is written by onPageSelected and removeBannerAt, and read to
     * pick the banner to remove on close and the banner left behind on a slide.
     */
    private static int currentPosition;

    protected BannerAutoScrollViewPager viewPager;
    protected CirclePageIndicator pageIndicator;
    protected LoginDataSource userSource;
    protected KeyValueStore dataSource;
    /**
     * Assigned in BannerSlideShow_.init_. Page selection, clicks and closes all use it without a
     * null check.
     */
    Analytics eventBus;

    /**
     * Stored so that a listener set before setupAdapter can still be passed to the pager there.
     */
    BannerAutoScrollViewPager.InterceptTouchListener interceptTouchListener;
    private BannerActionProvider bannerActionProvider;
    private NoBannersListener noBannersListener;
    private BannerPagerAdapter adapter;
    private boolean autoScrollRunning;

    public BannerSlideShow(Context context) {
        super(context);
        initViews();
    }

    public BannerSlideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.dashboard_banner_pager, this);

        viewPager = (BannerAutoScrollViewPager) findViewById(AppResources.Id.banner_view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(AppResources.Id.banner_page_indicator);
    }

    /**
     * Must run before onBannerClosed, removeBannerAt or updateIndicator, because each of these
     * dereferences adapter.
     */
    public void setupAdapter() {
        adapter = new BannerPagerAdapter(getContext());
        viewPager.setAdapter(adapter);
        // Page changes reach this class from the pager; once bound, the indicator only follows
        // them for its dots, so each change arrives once.
        viewPager.addOnPageChangeListener(this);
        if (interceptTouchListener != null) {
            viewPager.setOnInterceptTouchListener(interceptTouchListener);
        }
    }

    public void setOnNoBannersToShowListener(NoBannersListener listener) {
        noBannersListener = listener;
    }

    /**
     * Stores the listener for later setupAdapter calls and also applies it to the pager right
     * away.
     */
    public void setOnInterceptTouchListener(BannerAutoScrollViewPager.InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
        if (viewPager != null)
            viewPager.setOnInterceptTouchListener( this.interceptTouchListener );
    }

    /**
     * Dots appear only when there are at least two pages. For example, closing one of two banners
     * leaves a count of 1 and hides the indicator.
     */
    private void updateIndicator() {
        if (adapter.getCount() > 1) {
            pageIndicator.setVisibility(VISIBLE);
            pageIndicator.setViewPager(viewPager);
        } else {
            pageIndicator.setVisibility(GONE);
        }
    }

    public void stopAutoScroll() {
        autoScrollRunning = false;
        viewPager.stopAutoScroll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * On a slide, the banner left behind is reported before currentPosition is overwritten. For
     * example, swiping from 0 to 1 sends a slide event for banner 0, then a show event for banner
     * 1, and sets currentPosition to 1.
     */
    @Override
    public void onPageSelected(int position) {
        if(viewPager.pageSlid){
            viewPager.pageSlid = false;
            PromoBannerSlideEvent event = new PromoBannerSlideEvent(adapter.getBanner(BannerSlideShow.currentPosition));
            eventBus.trackEvent(event);
        }

        eventBus.trackEvent( new PromoBannerShowEvent( adapter.getBanner(position ) ) );
        BannerSlideShow.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The action provider is optional, but the click is tracked in both analytics channels either
     * way.
     */
    @Override
    public void onBannerClicked(BannerItemView view) {
        if (bannerActionProvider != null) {
            bannerActionProvider.onBannerClick(getContext(), view.getBanner());
        }

        PromoBannerClickEvent event = new PromoBannerClickEvent(view.getBanner());
        this.eventBus.trackEvent(event);
        Tracking.track(getContext(), AnalyticsEvents.BANNER_LOCO_TAP);
    }

    /**
     * Removes the page at the shared currentPosition, not at this view's own index.
     */
    @Override
    public void onBannerClosed(BannerItemView view) {
        removeBannerAt(currentPosition);

        // The close record is keyed by user id and banner id, so each user keeps a separate count
        // per banner. A missing record is created before the increment.
        BannerClosedDto closedItem = dataSource.getObject(BannerClosedDto.buildKey(userSource.getUserId(), view.getBanner().getId()), BannerClosedDto.class);
        if (closedItem == null) {
            closedItem = new BannerClosedDto(userSource.getUserId(), view.getBanner().getId());
        }

        closedItem.setCloseCount(closedItem.getCloseCount() + 1);
        closedItem.setClosedDate(ServerTimeUtils.getCurrentLocalTime(getContext()));
        dataSource.putObject(closedItem.getKey(), closedItem);

        // Zero pages means the last banner was just closed. Without a listener, this is only
        // logged.
        if (adapter.getCount() == 0) {
            if (noBannersListener != null) {
                noBannersListener.onNoBanners();
            } else {
                Log.w(BannerSlideShow.class.getSimpleName(), "OnNoBannersToShowListener not instantiated");
            }
        }

        updateIndicator();

        eventBus.trackEvent(new PromoBannerCloseEvent(view.getBanner()));

        Tracking.track(getContext(), AnalyticsEvents.BANNER_LOCO_CLOSE);
    }

    /**
     * If the shown page is removed while others remain, the pager first moves off it. From the
     * last page it steps back one; from page 0 it moves to 1. For example, with three pages and
     * index 2 shown, the pager and currentPosition go to 1, then index 2 is removed. A middle page
     * is removed without moving the pager.
     */
    public void removeBannerAt(int position) {
        if (position == viewPager.getCurrentItem() && adapter.getCount() > 1) {
            if (position == adapter.getCount() - 1) {
                viewPager.setCurrentItem(position - 1);
                currentPosition = position - 1;
            } else if (position == 0) {
                viewPager.setCurrentItem(1);
                currentPosition = 1;
            }
        }
        adapter.removeBanner(position);
    }

    public void setBannerActionProvider(BannerActionProvider bannerActionProvider) {
        this.bannerActionProvider = bannerActionProvider;
    }

    /**
     * viewPager is assigned in the constructor, so this can be called at any time after
     * construction.
     */
    public void setBannerOnTouchListener(OnTouchListener onTouchListener) {
        this.viewPager.setOnTouchListener(onTouchListener);
    }

    /**
     * Stops paging once the view leaves the window, so the pager does not keep advancing off
     * screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    public interface NoBannersListener {
        void onNoBanners();
    }
}
