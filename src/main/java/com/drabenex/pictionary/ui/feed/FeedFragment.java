/*
 * Shows a feed or gallery screen driven by a presenter. onCreate builds the services: the remote
 * data source (also used as the feed cache), the feed source, and a drawing loader that combines a
 * database-backed local provider with a remote provider. onCreateView binds the views, builds the
 * adapter and the presenter, then starts the first load. The presenter then calls the
 * FeedContract.View methods, which become adapter list edits, changes to the refresh spinner and
 * endless scrolling, and switches between the feed and sign-in panels. Cards ask for drawing data
 * through the item listener and for bitmaps through an externally set DrawingRenderer.
 */
package com.drabenex.pictionary.ui.feed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.social.SocialAccountManager;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.auth.social.SocialSignInHelper;
import com.drabenex.pictionary.core.feed.FeedStory;
import com.drabenex.pictionary.core.feed.RoundCard;
import com.drabenex.pictionary.core.feed.Story;
import com.drabenex.pictionary.core.feed.action.FeedLoader;
import com.drabenex.pictionary.core.feed.action.FeedPager;
import com.drabenex.pictionary.core.feed.action.FeedRefresher;
import com.drabenex.pictionary.core.feed.action.FeedStoryFetcher;
import com.drabenex.pictionary.core.feed.config.FeedActivityHelper;
import com.drabenex.pictionary.core.feed.config.FeedConfig;
import com.drabenex.pictionary.core.feed.config.FeedPreferences;
import com.drabenex.pictionary.core.feed.datasource.FeedRemoteDataSource;
import com.drabenex.pictionary.core.state.FeedCacheStore;
import com.drabenex.pictionary.core.state.FeedSourceFactory;
import com.drabenex.pictionary.core.state.FeedStateStore;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.repository.LoadCallback;
import com.drabenex.pictionary.repository.KeyedLoader;
import com.drabenex.pictionary.repository.KeyedRepository;
import com.drabenex.pictionary.repository.drawing.CachedDrawingRepository;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;
import com.drabenex.pictionary.repository.drawing.source.RemoteDrawingProvider;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.dependencies.FeedStringProvider;
import com.drabenex.pictionary.recycler.EndlessRecyclerView;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.feed.datasource.FeedCache;
import com.drabenex.pictionary.service.feed.datasource.FeedStoriesRepository;
import com.drabenex.pictionary.service.feed.datasource.remote.RemoteFeedDataSource;
import com.drabenex.pictionary.service.feed.datasource.remote.RemoteGalleryDataSource;
import com.drabenex.pictionary.service.settings.datasource.ApplicationSettingsDataSource;
import com.drabenex.pictionary.service.settings.datasource.ApplicationSettingsRepository;
import com.drabenex.pictionary.service.settings.datasource.local.LocalApplicationSettingsRepository;
import com.drabenex.pictionary.ui.limited_time_offer.SystemTimeProvider;
import com.drabenex.pictionary.ui.feed.selector.view.FeedSocialSignInView;
import com.drabenex.pictionary.ui.feed.source.FeedSource;
import com.drabenex.pictionary.view.BackgroundRendererView;
import com.drabenex.tools.social.login.SocialLoginManager;

import java.util.Arrays;
import java.util.List;

/**
 * A feed page: everyone's drawings, or the player's gallery (argument "gallery"); subclasses may
 * choose another data source and feed source. The data source must also implement FeedCache,
 * because the fragment casts it to one.
 */
public class FeedFragment extends Fragment implements FragmentPageChangeListener.TabFragmentListener, FeedContract.View {

    /**
     * Read only in createDataSource. A fragment with no arguments shows the regular feed.
     */
    private static final String ARG_GALLERY = "gallery";

    @BindView(R.id.view_switcher)
    protected ViewSwitcher switcher;
    @BindView(R.id.sign_in_view)
    protected FeedSocialSignInView signInView;
    @BindView(R.id.adapter_list_view)
    protected EndlessRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The same object is stored in feedCache, and it is shared by the loader, refresher, pager and
     * sign-in helper.
     */
    private FeedRemoteDataSource dataSource;
    private FeedSource feedSource;
    private KeyedLoader<Long, DrawingDto> drawingRepository;
    private DrawingRenderer drawingRenderer;
    private FeedContract.Presenter presenter;
    private FeedAdapter adapter;

    private FeedCache feedCache;

    private Unbinder unbinder;

    /**
     * The same three placeholder instances are reused, so each show/hide pair passes the same
     * object to the adapter's removeItem.
     */
    private FeedItem loadingItem;
    private FeedItem errorItem;
    private FeedItem emptyItem;

    /**
     * The flag lives in the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static FeedFragment newInstance(boolean gallery) {
        FeedFragment fragment = new FeedFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_GALLERY, gallery);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services must exist before onCreateView, because the presenter and adapter are built
        // from them there.
        initServices();
    }

    private void initServices() {

        GameService gameService = ServiceLocator.getGameService();
        FeedStringProvider feedStringProvider = ((PictionaryApplication) getActivity().getApplication()).getFeedStringProvider();
        ApplicationSettingsDataSource localApplicationSettingsDataSource = LocalApplicationSettingsRepository.newInstance(getContext());
        ApplicationSettingsRepository applicationSettingsRepository = ApplicationSettingsRepository.newInstance(localApplicationSettingsDataSource);

        // Order matters: getFeedCache casts dataSource, so dataSource must be set first. A data
        // source that is not a FeedCache fails here with a ClassCastException.
        this.dataSource = createDataSource(gameService, feedStringProvider, applicationSettingsRepository);
        this.feedCache = getFeedCache();
        this.feedSource = createFeedSource();
        LocalDrawingProvider drawingCache = createFeedStorage();
        KeyedRepository<Long, DrawingDto> remoteDrawingRepository = createDrawingRepository(gameService, feedStringProvider);
        // Combines the local provider with the remote one for drawing lookups by id.
        this.drawingRepository = new CachedDrawingRepository(drawingCache, remoteDrawingRepository);
    }

    private FeedCache getFeedCache() {
        return (FeedCache) this.dataSource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);

        // Must come before the setup calls below, since they all use the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        // The adapter callbacks read presenter only when they fire, so the adapter can be built
        // before the presenter exists. bindListeners and loadFeed need the presenter, so they come
        // after createPresenter.
        setupRecyclerView();
        createPresenter();
        bindListeners();
        loadFeed();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four view fields. The adapter and presenter fields remain set.
        unbinder.unbind();
    }

    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Shows the spinner before asking the presenter, which calls hideLoading when it is
            // done.
            swipeRefreshLayout.setRefreshing(true);
            presenter.refresh();
        });

        signInView.setFacebookButtonListener(view -> presenter.onSignInClicked());
    }

    private void loadFeed() {
        presenter.loadStories();
    }

    private void setupRecyclerView() {
        // New placeholders are created for each new view along with a new adapter, so old
        // instances never reach the new list.
        loadingItem = FeedItem.loading();
        errorItem = FeedItem.error();
        emptyItem = FeedItem.empty();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Card image events from the adapter are passed straight to the presenter, together with
        // the round card and, for game cards, the game id.
        adapter = new FeedAdapter(new BitmapDiskCache(getContext()), createItemListener(), () -> presenter.onSignInClicked(),
                ((PictionaryApplication) getActivity().getApplication()).getFeedStringProvider(),
                ResourceProvider.getInstance(),
                new FeedAdapter.FeedActions(){
                    @Override
                    public void onCardImage(Bitmap hintImageBitmap, RoundCard hint){
                        FeedFragment.this.presenter.handleCardImage(hintImageBitmap, hint);
                    }

                    @Override
                    public void onGameCardImage( Bitmap hintImageBitmap, long gameId,  RoundCard hint){
                        FeedFragment.this.presenter.handleGameCardImage(hintImageBitmap, gameId, hint);
                    }
                });
        recyclerView.setAdapter(adapter);

        // When the end of the list is reached, it asks the presenter for older stories. It asks
        // again only after finishLoading, which addOlderStories, dismissErrorItem and
        // enableEndlessScroll call.
        recyclerView.start(true, () -> presenter.loadOlderStories(), 5);
    }

    private void createPresenter() {

        // One FeedPreferences and one FeedConfig are shared by FeedSourceFactory and
        // FeedStoryFetcher.
        FeedPreferences feedPreferences = new FeedPreferences();
        FeedStringProvider feedStringProvider = ((PictionaryApplication) getActivity().getApplication()).getFeedStringProvider();
        FeedConfig feedConfig = new FeedConfig();

        // Loader, refresher and pager all receive the same dataSource instance. The fragment
        // itself is passed as the view the presenter drives.
        presenter = new FeedPresenter(
                this,
                new FeedLoader(dataSource, feedStringProvider),
                new FeedRefresher(dataSource, feedStringProvider),
                new FeedPager(dataSource, feedStringProvider),
                new SocialSignInHelper(getActivity(),
                        SocialLoginManager.getInstance(getActivity()),
                        SocialAccountManager.getInstance(getActivity()),
                        feedCache),
                feedSource,
                new FeedNavigator(this),
                new ActivityNavigator(getActivity()),
                new FeedSourceFactory(
                        feedPreferences,
                        feedConfig,
                        new FeedStateStore(getContext()),
                        new FeedCacheStore(getContext()),
                        new SystemTimeProvider()),
                new FeedStoryFetcher(
                        feedPreferences,
                        new FeedActivityHelper(getActivity()),
                        feedConfig,
                        new SystemTimeProvider()));
    }

    @Override
    public void onPresenterReady() {
        //No-op
    }

    @Override
    public void logFeedError(int errorCode) {
        Logger.logError("FeedFragment", "Error loading feed");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the grant results and the request code are forwarded, in that order.
        presenter.onRequestPermissionsResult(grantResults, requestCode);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void reloadFeed() {
        // The presenter asks the view to reload, and the view hands the request back to the
        // presenter's reload.
        presenter.reload();
    }

    @Override
    public void resetFeed() {
        // Here this does the same as clearFeed: both empty the adapter.
        adapter.clear();
    }

    @Override
    public void clearFeed() {
        adapter.clear();
    }

    @Override
    public void setStories(List<Story> stories) {
        // Converts the stories and gives the adapter the whole new list.
        adapter.setItems(FeedItem.fromStories(stories));
    }

    @Override
    public void addNewerStories(List<Story> stories) {
        adapter.prependItems(FeedItem.fromStories(stories));
        // Scrolls to the top so the stories just added there are in view.
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void addOlderStories(List<Story> stories) {
        adapter.appendItems(FeedItem.fromStories(stories));
        // The page has come: the end of the list may ask for the next one.
        recyclerView.finishLoading();
    }

    @Override
    public void showLoadingItem() {
        // Removing first keeps a single loading row at the end. Example: two showLoadingItem calls
        // in a row still leave one loading row, not two.
        adapter.removeItem(loadingItem);
        adapter.appendItems(Arrays.asList(loadingItem));
    }

    @Override
    public void hideLoadingItem() {
        adapter.removeItem(loadingItem);
    }

    @Override
    public void showErrorItem() {
        // Same remove-then-append pattern as the loading row, so the error row appears at most
        // once and always last.
        adapter.removeItem(errorItem);
        adapter.appendItems(Arrays.asList(errorItem));
    }

    @Override
    public void dismissErrorItem() {
        adapter.removeItem(errorItem);
        // Failures here are reported instead of crashing the feed
        try{
            recyclerView.finishLoading();
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void disableEndlessScroll() {
        // Stops older-page requests, for example once the presenter finds nothing more to load.
        recyclerView.disableEndless();
    }

    @Override
    public void enableEndlessScroll() {
        // A full load replaced the list; an older page asked for meanwhile is never answered.
        recyclerView.finishLoading();
        recyclerView.enableEndless();
    }

    @Override
    public void showToast(int message) {
        // The argument is a string resource id, resolved here with getString.
        Toast.makeText(getContext(), getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyItem() {
        // Placed at the top of the list, above any stories.
        adapter.prependItems(Arrays.asList(emptyItem));
    }

    @Override
    public void hideEmptyItem() {
        adapter.removeItem(emptyItem);
    }

    @Override
    public void showSignInView() {
        // Depends on the switcher's child order: this shows child 1, and showFeedView shows child
        // 0. Reordering the layout swaps the two panels.
        switcher.setDisplayedChild(1);
    }

    @Override
    public void showFeedView() {
        switcher.setDisplayedChild(0);
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own onStop runs.
        presenter.stop();
        super.onStop();
    }

    private FeedAdapter.ItemListener createItemListener() {
        return new FeedAdapter.ItemListener() {

            @Override
            public void onDrawingRequested(FeedStory story) {
                // Looks the drawing up by the story's drawing id. A result goes to bindDrawing; a
                // failure is only logged.
                drawingRepository.load(story.getDrawingId(), new LoadCallback<DrawingDto>() {
                    @Override
                    public void onSuccess(DrawingDto drawing) {
                        bindDrawing(drawing);
                    }

                    @Override
                    public void onError(Exception exception) {
                        Logger.logException(FeedFragment.class.getSimpleName(), "Drawing repository fetch fail", exception);
                    }
                });
            }

            @Override
            public void onRenderRequested(FeedStory story) {
                // Uses the renderer given through setDrawingRenderer. The finished bitmap comes
                // back through createRendererListener.
                drawingRenderer.renderDrawing(story.getDrawing(), createRendererListener());
            }
        };
    }

    private void bindDrawing(final DrawingDto drawing) {
        // getView is null before onCreateView and after onDestroyView. A drawing that arrives then
        // is dropped.
        View view = getView();
        if (view != null) {
            // Posting runs the adapter update on the UI thread, whichever thread delivered the
            // callback.
            view.post(() -> adapter.updateDrawing(drawing));
        }
    }

    private KeyedRepository<Long, DrawingDto> createDrawingRepository(GameService gameService, FeedStringProvider stringProvider) {
        // The remote provider is built with the user id from the string provider and the shared
        // GameService.
        return new RemoteDrawingProvider(stringProvider.provide(), gameService);
    }

    private LocalDrawingProvider createFeedStorage() {
        DrawingLocalStore drawingDatabaseStorage;
        {

            // The local store keeps drawings through a database session and files in the
            // activity's cache directory, with segments converted through JSON.
            DaoSessionHolder databaseHelper = new DaoSessionHolder(getActivity());
            drawingDatabaseStorage = new DrawingLocalStore(databaseHelper,
                    getActivity().getCacheDir(),
                    new DrawingConverter(new SegmentJsonConverter()),
                    new FileTextStorage(getActivity().getCacheDir()));
        }
        return new LocalDrawingProvider(drawingDatabaseStorage);
    }

    private BackgroundRendererView.BackgroundDrawnCallback createRendererListener() {
        return new BackgroundRendererView.BackgroundDrawnCallback() {

            @Override
            public void onDrawn(Bitmap bitmap, DrawingDto drawing) {
                // Hands the rendered bitmap to the adapter, keyed by the drawing it was drawn
                // from.
                adapter.updateDrawingBitmap(bitmap, drawing);
            }
        };
    }

    /**
     * Subclasses may return another source, but it must also be a FeedCache. By default the remote
     * source is wrapped in a FeedStoriesRepository together with the settings repository.
     */
    protected FeedRemoteDataSource createDataSource(GameService gameService,
                                                             FeedStringProvider stringProvider, ApplicationSettingsDataSource applicationSettingsRepository) {
        Long userId = stringProvider.provide();
        // Example: newInstance(true) gives RemoteGalleryDataSource(gameService, id, id).
        // newInstance(false), or no arguments at all, gives RemoteFeedDataSource.
        boolean gallery = getArguments() != null && getArguments().getBoolean(ARG_GALLERY);
        return new FeedStoriesRepository(gallery ? new RemoteGalleryDataSource(gameService, userId, userId)
                : new RemoteFeedDataSource(gameService, userId), applicationSettingsRepository);
    }

    /**
     * Subclasses may override this. The default is a plain FeedSource.
     */
    protected FeedSource createFeedSource() {
        return new FeedSource();
    }

    @Override
    public void onTabSelected() {
        // A page the pager has only just added has no view, nor presenter, yet.
        if (presenter != null) {
            loadFeed();
        }
    }

    @Override
    public void onTabDeselected() {
    }

    /**
     * Must be set before any card asks for a render, because onRenderRequested calls this renderer
     * directly.
     */
    public void setDrawingRenderer(final DrawingRenderer drawingRenderer) {
        this.drawingRenderer = drawingRenderer;
    }

    /**
     * Renders a drawing off-screen and reports the bitmap through the given callback.
     */
    public interface DrawingRenderer {

        void renderDrawing(DrawingDto feedDrawing, BackgroundRendererView.BackgroundDrawnCallback listener);
    }
}
