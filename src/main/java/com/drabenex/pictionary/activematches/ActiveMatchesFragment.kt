/*
 * Shows the user's matches in a RecyclerView with swipe-to-refresh, and passes lifecycle and user
 * events on to a presenter that is built lazily. On first use the presenter is assembled from the
 * application's user session manager, a remote matches repository wrapped in a
 * CachedMatchesInteractor, an ActivityNavigator, a drawing repository stored on disk and the
 * configuration interactor. The presenter answers through showMatches, showEmptyState, showMatch
 * and onMatchRemoved. While resumed, the fragment is registered with the notification hub and asks
 * for a refresh when a pushed notification carries a game URL.
 */
package com.drabenex.pictionary.activematches

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabenex.gamescommon.notification.NotificationFilter
import com.drabenex.gamescommon.notification.NotificationFilterHub
import com.drabenex.gamescommon.notification.NotificationListenerBinder
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.api.services.ServiceLocator
import com.drabenex.pictionary.db.DaoSessionHolder
import com.drabenex.pictionary.db.DrawingLocalStore
import com.drabenex.pictionary.db.FileTextStorage
import com.drabenex.pictionary.db.PersistentDrawingRepository
import com.drabenex.pictionary.db.entity.converter.DrawingConverter
import com.drabenex.pictionary.deeplink.ActivityNavigator
import com.drabenex.pictionary.deeplink.GameTypes
import com.drabenex.pictionary.dialog.YesNoDialog
import com.drabenex.pictionary.json.SegmentJsonConverter
import com.drabenex.pictionary.recycler.decoration.VerticalSpacingDecoration
import com.drabenex.pictionary.ui.dashboard.GameOptionsDialog

class ActiveMatchesFragment : Fragment(), NotificationFilter, DashboardContract.DashboardView {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Created on first access in onResume, so the fragment must already have a context.
     */
    private val notificationListenerBinder: NotificationListenerBinder by lazy {
        NotificationFilterHub.getInstance(context)
    }

    /**
     * The first access needs an attached activity: with no activity, the cast of a null
     * application to PictionaryApplication throws.
     */
    private val presenter: DashboardContract.MatchActions by lazy {

        val application = activity?.application as PictionaryApplication
        val userDataProvider = application.userSessionManager

        val matchesRepository =
                MatchesRepository(ServiceLocator.getMatchesService(), userDataProvider)

        val matchesInteractor = CachedMatchesInteractor(
                10,
                matchesRepository)

        ActiveMatchesPresenter(
                this,
                matchesInteractor,
                ActivityNavigator(activity),
                createDatabase(),
                application.configurationInteractor)
    }

    /**
     * Always returns false, so this filter never claims a notification. It only triggers a refresh
     * as a side effect, and a null bundle or a missing "url" does nothing.
     */
    override fun handles(notification: Bundle?): Boolean {
        notification?.getString("url")?.let {
            if (isGameUrl(it)) {
                presenter.onRefreshRequested()
            }
        }
        return false
    }

    /**
     * This is a substring test, so any URL containing one of the three paths anywhere matches.
     */
    private fun isGameUrl(url: String) =
            url.contains(GameTypes.gamesPath) || url.contains(GameTypes.newQpGamePath) || url.contains(GameTypes.qpGamesPath)

    override fun onResume() {
        super.onResume()
        // Registration here and unregistration in onPause keep notification callbacks limited to
        // the resumed state.
        notificationListenerBinder.register(this)
        presenter.onInviteRequested()
    }

    override fun onPause() {
        super.onPause()
        notificationListenerBinder.unregister(this)
    }

    /**
     * The cache directory is null if there is no context; the same directory backs both the local
     * store and the text storage.
     */
    private fun createDatabase(): PersistentDrawingRepository {
        val cacheDir = context?.cacheDir

        return PersistentDrawingRepository(DrawingLocalStore(
                DaoSessionHolder(context),
                cacheDir,
                DrawingConverter(SegmentJsonConverter()),
                FileTextStorage(cacheDir)))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_active_marches, container, false).also {
            recyclerView = it.findViewById(R.id.swipe_refresh_recycler)
            swipeRefreshLayout = it.findViewById(R.id.swipe_refresh)
            swipeRefreshLayout?.setOnRefreshListener { presenter.onQuickPlayRequested() }
            // This must run after recyclerView is assigned, since every call in setupRecyclerView
            // is skipped while it is null.
            setupRecyclerView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only once the views exist, so the presenter's callbacks can reach recyclerView
        // and swipeRefreshLayout.
        presenter.onRandomMatchRequested()
    }

    /**
     * Requires the MatchesAdapter set in setupRecyclerView; before onCreateView the adapter is
     * null and the cast throws.
     */
    override fun showMatches(matches: List<*>) =
            (recyclerView?.adapter as MatchesAdapter).updateMatches(matches as List<Any>)

    private fun setupRecyclerView() {
        // Maps adapter callbacks to presenter calls: click goes to onMatchClicked, played to
        // onMatchLongClicked, opened to onAvatarClicked.
        val listener = object : MatchesAdapter.MatchListener {
            override fun onMatchClicked(match: MatchItem) = presenter.onMatchClicked(match)

            override fun onMatchPlayed(match: MatchItem) = presenter.onMatchLongClicked(match)

            override fun onMatchOpened(match: MatchItem) = presenter.onAvatarClicked(match)
        }
        val adapter = MatchesAdapter(listener)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // The !! requires an attached context when the view is created.
        recyclerView?.addItemDecoration(VerticalSpacingDecoration(context?.resources!!
                .getDimensionPixelSize(R.dimen.size_4dp)))
    }

    override fun showEmptyState() {
        // Only stops the refresh spinner; the list is left as it is.
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showMatch(match: MatchItem) {
        GameOptionsDialog.Builder(context)
                .setListener(object : GameOptionsDialog.Listener {
                    override fun onDelete() {
                        // The dialog's delete callback is routed to presenter.onRematchRequested
                        // with the same match.
                        presenter.onRematchRequested(match)
                    }
                })
                .build()
                .show()
    }

    override fun onMatchRemoved(match: MatchItem) {
        // The presenter hears of the deletion only if the user confirms with yes; dismissing the
        // dialog does nothing.
        YesNoDialog.Builder(context)
                .setMessage(R.string.sure_delete_game)
                .setYesListener(View.OnClickListener { presenter.onMatchDeleted(match) })
                .build()
                .show()
    }

    override fun onDestroy() {
        // The presenter is notified before super.onDestroy runs.
        presenter.onCreateMatchRequested()
        super.onDestroy()
    }
}
