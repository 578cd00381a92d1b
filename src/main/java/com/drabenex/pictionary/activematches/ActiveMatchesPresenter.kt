/*
 * Loads the dashboard list of matches through the interactor, hands it to the view, and opens a
 * tapped match on the screen its type calls for. Every subscription goes into one
 * CompositeDisposable. The loading flag is raised while a match load or delete runs and cleared in
 * doFinally. Click, long-click and rematch handlers do nothing while it is raised. Refresh and
 * quick play clear the interactor cache before fetching, a successful delete fetches again, and
 * every error is only logged to Crashlytics.
 */
package com.drabenex.pictionary.activematches

import com.crashlytics.android.Crashlytics
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor
import com.drabenex.pictionary.db.DrawingRepository
import com.drabenex.pictionary.deeplink.ActivityNavigator
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto

class ActiveMatchesPresenter(
    private val view: DashboardContract.DashboardView,
    private val activeMatchesInteractor: MatchesInteractor,
    private val navigator: ActivityNavigator,
    private val drawingStorage: DrawingRepository,
    private val findConfigurationInteractor: FindConfigurationInteractor
) : DashboardContract.MatchActions {
    /**
     * True from the start of getMatch or removeMatch until that stream ends, either way.
     */
    private var loading = false
    /**
     * Holds all fetch, load and delete subscriptions so they can be ended together.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onRandomMatchRequested() {
        // doFinally runs after success and after error, so showEmptyState also follows
        // showMatches.
        val disposable = activeMatchesInteractor.fetchActiveMatches()
            .doFinally(io.reactivex.functions.Action { view.showEmptyState() })
            .subscribe(
                { onMatchesLoaded(it) },
                { onMatchesLoadError(it) }
            )

        disposables.add(disposable)
    }

    override fun onQuickPlayRequested() {
        // Same cache clear and fetch as onRefreshRequested.
        activeMatchesInteractor.clearCache()
        onRandomMatchRequested()
    }

    override fun onCreateMatchRequested() {
        // Ends every pending request held in the composite.
        disposables.dispose()
    }

    override fun onMatchClicked(match: MatchItem) {
        if (!loading) loadMatch(match.matchId, match.gameMode)
    }

    override fun onMatchLongClicked(match: MatchItem) {
        // Long clicks on quick-play matches, or during a load, show nothing.
        if (!loading && match.isNotQuickPlay()) view.showMatch(match)
    }

    override fun onAvatarClicked(match: MatchItem) {
        // The profile is opened by the opponent id as text.
        navigator.openRnProfile(match.opponent.id.toString())
    }

    override fun onRefreshRequested() {
        activeMatchesInteractor.clearCache()
        onRandomMatchRequested()
    }

    override fun onRematchRequested(match: MatchItem) {
        if (!loading) view.onMatchRemoved(match)
    }

    override fun onInviteRequested() {
        onRandomMatchRequested()
    }

    override fun onMatchDeleted(match: MatchItem) {
        // Raised before subscribing, so clicks that arrive during the delete are ignored.
        loading = true
        val disposable = activeMatchesInteractor.removeMatch(match.matchId)
            .doFinally(io.reactivex.functions.Action { loading = false })
            .subscribe(
                io.reactivex.functions.Action { reload() },
                { logMatchDeleteError(it) }
            )

        disposables.add(disposable)
    }

    private fun reload() {
        onRandomMatchRequested()
    }

    private fun onMatchesLoaded(matches: List<Any>) {
        trackMatchesLoaded(matches)
        view.showMatches(matches)
    }

    private fun trackMatchesLoaded(matches: List<Any>) {
        // Headers are dropped by the type filter. For example, a header, one playable match and
        // one unplayable match give a count of 1.
        val playableMatches = matches.filterIsInstance<MatchItem>().filter { it.isPlayable() }
        val actualNumberOfMatches = playableMatches.size
        // Progress is set only when stages progression is enabled in the configuration.
        if (findConfigurationInteractor.findConfiguration().isStagesProgressionEnabled())
            ProgressTracker.setProgress(actualNumberOfMatches)
    }

    private fun onMatchesLoadError(e: Throwable) {
        Crashlytics.logException(e)
    }

    private fun loadMatch(matchId: Long, gameMode: String) {
        loading = true
        val disposable = activeMatchesInteractor.getMatch(matchId, gameMode)
            .doFinally(io.reactivex.functions.Action { loading = false })
            .subscribe(
                { onMatchLoaded(it) },
                { logMatchLoadError(it) }
            )

        disposables.add(disposable)
    }

    private fun onMatchLoaded(dto: GameMatchDto) {
        navigateToMatch(dto)
    }

    private fun logMatchLoadError(e: Throwable) {
        Crashlytics.logException(e)
    }

    private fun logMatchDeleteError(e: Throwable) {
        Crashlytics.logException(e)
    }

    private fun navigateToMatch(dto: GameMatchDto) {
        // Only these four dto types lead anywhere; any other loaded dto opens nothing.
        when (dto) {
            is GameMatchDrawDto     -> navigator.openDrawing(dto)
            is GameMatchGuessDto    -> navigator.openGuessing(cacheSketch(dto))
            is GameMatchPickDto     -> navigator.openCategorySelection(dto)
            is GameMatchHistoryDto  -> navigator.openGameStatus(dto)
        }
    }

    // Stores the sketch locally and strips its segments from the dto before navigating.
    private fun cacheSketch(dto: GameMatchGuessDto): GameMatchGuessDto {
        val sketch = dto.sketch
        drawingStorage.save(sketch, sketch.id)
        // The segments are cleared on the same sketch object after saving, so the returned dto
        // carries the sketch without them.
        sketch.segmentDtos = null
        return dto
    }

}
