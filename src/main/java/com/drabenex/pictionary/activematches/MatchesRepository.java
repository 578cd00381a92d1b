/*
 * Implements MatchesInteractor against MatchesService for the user id held by WalletFacade. Each
 * call runs its request on the io scheduler and delivers the result on the Android main thread.
 * fetchActiveMatches also turns the summary into one flat list of section headers and match models
 * for the dashboard. The class keeps no cache, so clearCache does nothing.
 */
package com.drabenex.pictionary.activematches;

import com.drabenex.pictionary.model.drabenex.UserMatchesDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MatchesRepository implements MatchesInteractor {
    private final MatchesService matchesService;
    private final WalletFacade userDataProvider;

    @Override
    public Single<GameMatchDto> getMatch(long matchId, String gameMode) {
        // The user id is read when this method is called, not when the Single is subscribed.
        Single<GameMatchDto> match = this.matchesService.getMatchInfo(this.userDataProvider.getUserId(), matchId, gameMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return match;
    }

    @Override
    public Completable removeMatch(long id) {
        // Completes when the leave request succeeds; CachedMatchesInteractor relies on that
        // completion to drop its cache.
        Completable removal = this.matchesService.removeGame(this.userDataProvider.getUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return removal;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public Single<List<Object>> fetchActiveMatches() {
        Single<UserMatchesDto> summary = this.matchesService.getMatchesSummary(this.userDataProvider.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The mapping is applied after observeOn, so it runs on the main thread; FunctionApplier
        // adapts the Kotlin function type to RxJava's Function.
        Function1<UserMatchesDto, List<Object>> mapDashboard = this::mapDashboardToMatchesList;
        Single dashboard = summary.map(new FunctionApplier(mapDashboard));
        return dashboard;
    }

    /**
     * Flattens the summary into a list of section headers followed by their matches.
     */
    private final List<Object> mapDashboardToMatchesList(UserMatchesDto userMatchesDto) {
        // Sections always appear in the order my turn, their turn, finished, and a header is added
        // only when its section has matches. Example: two matches in my turn, none in theirs and
        // one finished give MY_TURN header, two matches, ENDED header, one match, for five items.
        // If all three sections are empty, the list is empty.
        List<Object> list = new ArrayList<>();
        if(!userMatchesDto.getMatchesInMyTurn().isEmpty()) {
            list.add(new TurnSectionItem(TurnStatus.MY_TURN));
        }

        List<PreviewMatchDto> matchesInMyTurn = userMatchesDto.getMatchesInMyTurn();
        List<Object> myTurnItems = new ArrayList<>(matchesInMyTurn.size());
        for (PreviewMatchDto match : matchesInMyTurn) {
            // Each preview is replaced by the result of its toModel.
            myTurnItems.add(match.toModel());
        }
        list.addAll(myTurnItems);

        if(!userMatchesDto.getMatchesInTheirTurn().isEmpty()) {
            list.add(new TurnSectionItem(TurnStatus.THEIR_TURN));
        }

        List<PreviewMatchDto> matchesInTheirTurn = userMatchesDto.getMatchesInTheirTurn();
        List<Object> theirTurnItems = new ArrayList<>(matchesInTheirTurn.size());
        for (PreviewMatchDto match : matchesInTheirTurn) {
            theirTurnItems.add(match.toModel());
        }
        list.addAll(theirTurnItems);

        if(!userMatchesDto.getMatchesFinished().isEmpty()) {
            list.add(new TurnSectionItem(TurnStatus.ENDED));
        }

        List<PreviewMatchDto> matchesFinished = userMatchesDto.getMatchesFinished();
        List<Object> finishedItems = new ArrayList<>(matchesFinished.size());
        for (PreviewMatchDto match : matchesFinished) {
            finishedItems.add(match.toModel());
        }
        list.addAll(finishedItems);
        return list;
    }

    public MatchesRepository(MatchesService matchesService, WalletFacade userDataProvider) {
        this.matchesService = matchesService;
        this.userDataProvider = userDataProvider;
    }
}
