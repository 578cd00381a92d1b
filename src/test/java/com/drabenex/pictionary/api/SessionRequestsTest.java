package com.drabenex.pictionary.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.api.interceptor.RestrictedUserInterceptor;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.session2.SessionStore;
import com.drabenex.pictionary.storage.LocalWallet;
import com.drabenex.pictionary.storage.WalletFacade;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.GameServer;

/**
 * The session as the game's requests carry it: the client is built as the application builds it
 * (RetrofitServices with RestrictedUserInterceptor over the session facade), against the
 * game-server stand-in. The last interceptor only records what goes out and, where a test says so,
 * answers 403 for a cookie the server no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameServerLoopTest.App.class)
public class SessionRequestsTest {

    private GameServer server;
    private Context context;
    private WalletFacade session;
    private final List<Request> sent = new ArrayList<>();
    private String refusedCookie = "none";

    @Before
    public void setUp() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        context = RuntimeEnvironment.getApplication();
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
        DataSourceFactory.getInstance(context).setBaseUrl(server.baseUrl());
        Gson gson = new Gson();
        session = new WalletFacade(new SessionStore(context, gson), new LocalWallet(new DaoSessionHolder(context)));
        Interceptor recorder = chain -> {
            sent.add(chain.request());
            if (refusedCookie.equals(chain.request().header("Cookie"))) {
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(403).message("")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":4010}")).build();
            }
            return chain.proceed(chain.request());
        };
        RetrofitServices.initialize(context, GsonFactory.create().create(),
                Arrays.asList(new RestrictedUserInterceptor(session), recorder));
    }

    @After
    public void tearDown() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void anUnder13AccountSendsItsCookieAndTheRestrictedFlagAFullLoginDoesNot() throws IOException {
        Response created = call("v2/restricted-user", "{\"age\":10,\"language\":\"EN\"}");
        JsonObject user = new JsonParser().parse(created.body().string()).getAsJsonObject();
        String cookie = created.header("Set-Cookie");
        session.loginWithSocial(new IdLabelPair(user.get("id").getAsLong(), user.get("username").getAsString()), cookie);

        call("v2/users/" + session.getUserId() + "/dashboard", null);
        Request restricted = sent.get(sent.size() - 1);
        assertEquals(cookie, restricted.header("Cookie"));
        assertEquals("true", restricted.header("Restricted-User"));

        UserDTO ana = LoginSessionProvider.getInstance(context).createAccount("ana@127.0.0.1", "secret");
        session.loginPlayer(ana, 30, ContextLoginDataSource.getInstance(context).getCookie());
        call("v2/users/" + session.getUserId() + "/dashboard", null);
        Request full = sent.get(sent.size() - 1);
        assertEquals(ContextLoginDataSource.getInstance(context).getCookie(), full.header("Cookie"));
        assertNull(full.header("Restricted-User"));
    }

    @Test
    public void aRefusedSessionIsRenewedAndTheRequestSentOnceMoreThenReportedExpired() throws IOException {
        UserDTO ana = LoginSessionProvider.getInstance(context).createAccount("ana@127.0.0.1", "secret");
        String fresh = ContextLoginDataSource.getInstance(context).getCookie();
        session.loginPlayer(ana, 30, fresh);
        refusedCookie = "sid=stale";
        ContextLoginDataSource.getInstance(context).setCookie(refusedCookie);

        Response renewed = call("v2/users/" + ContextLoginDataSource.getInstance(context).getUserId() + "/dashboard", null);
        assertEquals(200, renewed.code());
        assertEquals(2, sent.size());
        assertEquals(fresh, sent.get(1).header("Cookie"));
        assertTrue(server.requests().contains("POST users/" + ContextLoginDataSource.getInstance(context).getUserId() + "/session"));
        assertTrue(expiredBroadcasts().isEmpty());

        refusedCookie = fresh;
        assertEquals(403, call("v2/users/" + ContextLoginDataSource.getInstance(context).getUserId() + "/dashboard", null).code());
        assertEquals(4, sent.size());
        assertEquals(1, expiredBroadcasts().size());
    }

    private List<Intent> expiredBroadcasts() {
        List<Intent> expired = new ArrayList<>();
        for (Intent intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.drabenex.pictionary.EXPIRED_SESSION".equals(intent.getAction())) {
                expired.add(intent);
            }
        }
        return expired;
    }

    /** GET when json is null, else POST, through the app's client and interceptors. */
    private Response call(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        return OkHttpClientProvider.getOkHttpClient().newCall(request.build()).execute();
    }
}
