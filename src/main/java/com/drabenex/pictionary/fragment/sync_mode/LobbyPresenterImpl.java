package com.drabenex.pictionary.fragment.sync_mode;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.activity.RealTimeGuesserActivity;
import com.drabenex.pictionary.activity.RealTimePicturistActivity;
import com.drabenex.pictionary.data.RealTimeRoom;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.service.response.RealTimeMatchConfigResponse;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.socket.Packet;
import com.drabenex.socket.SocketClient;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds a real-time round: asks the match maker for the player's rooms and assets, joins the first
 * room, shows the players as they wait, and on READY_TO_START opens the drawing or the guessing
 * screen, by the role the room gave the local player.
 */
public class LobbyPresenterImpl extends RealTimeLobbyContract.LobbyPresenter {

    private static final String ROLE_PICTURIST = "picturist";

    private final GameService2 gameService;
    private final String localPlayerId;
    private final Activity activity;
    private final PlayerRepository playerRepository;
    private final Language language = Language.get(Locale.getDefault().getLanguage(), true);

    private RealTimeMatchConfigResponse matchConfig;
    private RealTimeRoom room;
    private long searchStartTime;

    private final SocketClient.Listener waitingListener = this::onWaiting;
    private final SocketClient.Listener readyListener = this::onReady;
    private final SocketClient.Listener finishedListener = this::onFinished;
    private final SocketClient.Listener disconnectedListener = packet -> view.showNetworkError();

    public LobbyPresenterImpl(RealTimeLobbyContract.LobbyView view, GameService2 gameService, String localPlayerId,
                              Activity activity, ResourceProvider resourceProvider, PlayerRepository playerRepository) {
        super(view);
        this.gameService = gameService;
        this.localPlayerId = localPlayerId;
        this.activity = activity;
        this.playerRepository = playerRepository;
    }

    @Override
    public void findPlayers() {
        view.showWaiting();
        playerRepository.trackOpponentSearch();
        searchStartTime = System.currentTimeMillis();
        gameService.getMatchMaker().getMatchConfig(localPlayerId).enqueue(new Callback<RealTimeMatchConfigResponse>() {
            @Override
            public void onResponse(Call<RealTimeMatchConfigResponse> call, Response<RealTimeMatchConfigResponse> response) {
                matchConfig = response.body();
            }

            @Override
            public void onFailure(Call<RealTimeMatchConfigResponse> call, Throwable t) {
                matchConfig = null;
            }
        });
        gameService.getMatchMaker().getRooms(localPlayerId, language).enqueue(new Callback<List<RealTimeRoom>>() {
            @Override
            public void onResponse(Call<List<RealTimeRoom>> call, Response<List<RealTimeRoom>> response) {
                if (view == null) {
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    view.showServerError();
                } else if (response.body().isEmpty()) {
                    view.showTimeoutError();
                } else {
                    joinRoom(response.body().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<RealTimeRoom>> call, Throwable t) {
                if (view != null) {
                    view.showNetworkError();
                }
            }
        });
    }

    private void joinRoom(RealTimeRoom room) {
        this.room = room;
        SocketClient client = gameService.getClient();
        client.on(SyncMode.EVENT_WAITING, waitingListener);
        client.on(SyncMode.EVENT_READY, readyListener);
        client.on(SyncMode.EVENT_FINISHED, finishedListener);
        client.on(SocketClient.EVENT_DISCONNECTED, disconnectedListener);
        gameService.joinRoom(room);
    }

    private void onWaiting(Packet<String> packet) {
        view.showOpponents(gameService.getClient().read(packet, SyncMode.GameStatusWaiting.class).players);
    }

    private void onReady(Packet<String> packet) {
        SyncMode.GameStatusReady ready = gameService.getClient().read(packet, SyncMode.GameStatusReady.class);
        stopListening();
        SyncMode.Player me = null;
        for (SyncMode.Player player : ready.players) {
            if (localPlayerId.equals(player.id)) {
                me = player;
            }
        }
        if (me == null) {
            view.showServerError();
            return;
        }
        List<SyncMode.Player> myTeam = new ArrayList<>();
        List<SyncMode.Player> enemyTeam = new ArrayList<>();
        for (SyncMode.Player player : ready.players) {
            (me.team.equals(player.team) ? myTeam : enemyTeam).add(player);
        }
        view.showMatchFound(myTeam, enemyTeam);
        // The round's screens keep the room: stopSearching no longer leaves it.
        String roomId = room.getId();
        room = null;

        // The round ends duration seconds after its start.
        String endTime = new DateTime(ready.startTime).plusSeconds(Integer.parseInt(ready.duration)).toString();
        RoundReward reward = matchConfig == null ? new RoundReward() : new RoundRewardMapper().toRoundReward(matchConfig);
        Intent intent = ROLE_PICTURIST.equalsIgnoreCase(me.role)
                ? RealTimePicturistActivity.createIntent(activity, ready.word, localPlayerId, ready.category, endTime,
                SyncMode.Team.from(me.team), matchConfig == null ? null : matchConfig.getPicturistToolBoard(),
                ready.players, language, reward, searchStartTime, roomId)
                : RealTimeGuesserActivity.createIntent(activity, ready.word, localPlayerId, ready.category, endTime,
                SyncMode.Team.from(me.team), null, ready.players, language, reward, searchStartTime, roomId);
        activity.startActivity(intent);
    }

    private void onFinished(Packet<String> packet) {
        SyncMode.GameStatusFinished finished = gameService.getClient().read(packet, SyncMode.GameStatusFinished.class);
        stopSearching();
        if (SyncMode.RESULT_WAITING_FOR_PLAYERS_TIMEOUT.equals(finished.result)) {
            view.showTimeoutError();
        } else {
            view.showServerError();
        }
    }

    /**
     * Leaves the room unless a round was found in it.
     */
    @Override
    public void stopSearching() {
        stopListening();
        if (room != null) {
            gameService.getClient().disconnect();
            room = null;
        }
    }

    private void stopListening() {
        SocketClient client = gameService.getClient();
        client.off(waitingListener);
        client.off(readyListener);
        client.off(finishedListener);
        client.off(disconnectedListener);
    }
}
