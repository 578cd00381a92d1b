package com.drabenex.pictionary.fragment.sync_mode;

import android.content.Context;

import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.data.RealTimeRoom;
import com.drabenex.pictionary.debug.realtime.SocketSettings;
import com.drabenex.pictionary.sync_mode.JsonProtocol;
import com.drabenex.pictionary.sync_mode.MatchMakerService;
import com.drabenex.socket.SocketClient;

import okhttp3.OkHttpClient;

/**
 * The real-time game's services: the match maker (HTTP) and the one socket client that joins a
 * room. The debug screen's proxy URL, when enabled, replaces the room's URL.
 */
public class GameService2 {

    private final SocketClient client = new SocketClient(new OkHttpClient(), new JsonProtocol());
    private final SocketSettings settings;

    public GameService2(Context context) {
        settings = new SocketSettings(context.getSharedPreferences("socket_url", Context.MODE_PRIVATE));
    }

    public SocketClient getClient() {
        return client;
    }

    public MatchMakerService getMatchMaker() {
        return RetrofitServices.getService(MatchMakerService.class);
    }

    public void joinRoom(RealTimeRoom room) {
        client.connect(settings.isProxyEnabled() ? settings.getProxyUrl() : room.getUrl());
    }
}
