/*
 * Shows the player's inventory tools in a two-column grid with pull to refresh, and opens a detail
 * card when a tool is tapped. The presenter is built once in onCreate and so outlives view
 * recreation, while onCreateView binds views, sets up the grid and adapter, then asks the
 * presenter to load. The presenter reports back through the InventoryContract.View methods here,
 * and dismissing a tool card triggers a pending level-up check that may open a level-up dialog.
 * onDestroyView releases the views and onDestroy tears the presenter down.
 */
package com.drabenex.pictionary.fragment.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.InventoryToolsAdapter;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.player.level.PlayerLevelRepository;
import com.drabenex.pictionary.data.player.level.PlayerLevelService;
import com.drabenex.pictionary.dialog.tool_detail_card.ToolDetailCardDialogFragment;
import com.drabenex.pictionary.domain.levelup.PlayerLevelUp;
import com.drabenex.pictionary.domain.levelup.usecase.PendingPlayerLevelUpUseCase;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.preferences.UserPreferences;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;
import com.drabenex.pictionary.ui.playerprogressup.analytics.PlayerProgressErrorReporter;

import java.util.List;

public class InventoryFragment extends Fragment implements InventoryToolsAdapter.OnToolClickListener,
        FragmentPageChangeListener.TabFragmentListener, InventoryContract.View {

    @BindView(R.id.swipe_refresh_recycler)
    protected RecyclerView mRecycler;
    /**
     * Nulled by unbind in onDestroyView, which is why setRefreshing checks it.
     */
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mRefreshLayout;

    /**
     * Made anew in each onCreateView through setupAdapter.
     */
    private InventoryToolsAdapter adapter;
    private Unbinder unbinder;
    private InventoryContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; createPresenter needs getActivity() non-null to reach the
        // application.
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory, container, false);
        // Must come before setupRecycler, which uses both bound fields, and before loadInventory,
        // whose results go to the adapter created there.
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();
        loadInventory();
        return view;
    }

    public InventoryPresenter createPresenter() {
        GameService service = ServiceLocator.getGameService();
        PlayerLevelService playerLevelService = ServiceLocator.getPlayerLevelService();
        PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();

        // The one session object serves as WalletFacade for the preferences, as TimeProvider for
        // the loader, and is also passed to the level-up use case.
        WalletFacade timeProvider = application.getUserSessionManager();

        return new InventoryPresenter(this, UserPreferences.create(getContext(), timeProvider), new InventoryLoader(service,
                timeProvider), new PendingPlayerLevelUpUseCase(application.getLevelUpTracker(),
                new PlayerLevelRepository(playerLevelService, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), timeProvider, new PlayerProgressErrorReporter()));
    }

    @Override
    public void showTools(List<InventoryToolDto> tools) {
        adapter.addTools(tools);
    }

    @Override
    public void clearTools() {
        adapter.clearTools();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A load answered after onDestroyView finds mRefreshLayout null, and the Optional skips
        // the call instead of throwing.
        Optional.ofNullable(mRefreshLayout).ifPresent(swipeLayout -> swipeLayout.setRefreshing(refreshing));
    }

    @Override
    public void trackToolLevels(List<InventoryToolDto> inventoryTools) {
        AnalyticsTracker.trackToolsLevel(getContext(), inventoryTools);
    }

    @Override
    public void showPlayerLevelUp(PlayerLevelUp playerLevelUp) {
        PlayerProgressUpDialog.create(getContext(), playerLevelUp).show();
    }

    @Override
    public void onToolClicked(InventoryToolDto tool) {
        ToolDetailCardDialogFragment dialogFragment = ToolDetailCardDialogFragment.newInstance(tool);
        // Dismissing the card asks the presenter for a pending level-up, which may end in
        // showPlayerLevelUp.
        dialogFragment.setDismissCallback(() -> getPresenter().checkPendingLevelUp());
        dialogFragment.show(getFragmentManager(), "ToolDetailCardDialogFragment");
    }

    @Override
    public void onTabSelected() {
        // Each selection of the tab counts as a new session start for analytics and re-checks the
        // tutorial step.
        getPresenter().trackSessionStart();
        getPresenter().startTutorial();
    }

    @Override
    public void onTabDeselected() {
    }

    public void setupRecycler() {
        GridLayoutManager manager = createLayoutManager();
        mRecycler.setLayoutManager(manager);
        setupAdapter();
        // Pull to refresh goes through presenter.refresh, which runs the same load as on view
        // creation.
        mRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind without a new bind throws IllegalStateException from the binder.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the presenter's registration from onCreate, so a view made again still gets
        // inventory updates.
        getPresenter().destroy();
    }


    public void loadInventory() {
        getPresenter().loadInventory();
    }

    private InventoryContract.Presenter getPresenter() {
        return presenter;
    }

    private void setupAdapter() {
        adapter = new InventoryToolsAdapter(this);
        mRecycler.setAdapter(adapter);
    }

    private GridLayoutManager createLayoutManager() {
        // Two spans per row. Example: item 0 spans both, items 1 and 2 share row two, items 3 and
        // 4 share row three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item takes the whole row.
                return position == 0 ? 2 : 1;
            }
        });
        return gridLayoutManager;
    }
}
