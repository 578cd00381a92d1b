package com.drabenex.pictionary.ui.game_status;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.gson.GsonFactory;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.GameServer;

/** Job: a finished match's history, one row a round, from GameStatusActivity, as the game-server stand-in ends it. */
@RunWith(RobolectricTestRunner.class)
public class GameStatusActivityTest {

    @Test
    public void eachEndedRoundShowsItsWordAndWhoGuessedIt() {
        GameServer server = GameServer.start();
        try {
            PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
            UserDTO user = new UserDTO(server.registerPlayer(7L, "me", "me@127.0.0.1"));
            user.setUsername("me");
            app.getUserSessionManager().loginPlayer(user, 20, "sid=me");
            // I draw pizza and the opponent guesses it; the opponent draws and I skip; I leave the match.
            long id = GsonFactory.create().create().fromJson(call(server, "v2/users/7/games",
                    "{\"opponent_id\":2,\"game_mode\":\"CLASSIC\",\"language\":\"EN\"}"), JsonObject.class).get("match_id").getAsLong();
            call(server, "v2/users/7/games/" + id + "/start-round", "{\"game_mode\":\"CLASSIC\",\"category_name\":\"CAT_FOOD\",\"word\":\"pizza\"}");
            call(server, "v2/users/7/games/" + id + "/draw", "{\"canvas_size\":1,\"segments\":[]}");
            server.opponentGuesses(id, true);
            server.opponentDraws(id, new JsonObject());
            call(server, "v2/users/7/games/" + id + "/skip", "{\"hints_used\":0}");
            call(server, "v2/users/7/games/" + id + "/leave", "{}");
            GameMatchHistoryDto match = (GameMatchHistoryDto) GsonFactory.create().create()
                    .fromJson(call(server, "v2/users/7/games/" + id, null), GameMatchDto.class);

            GameStatusActivity screen = Robolectric.buildActivity(GameStatusActivity.class, GameStatusActivity.newIntent(app, match)).setup().get();
            ListView rounds = findList(screen.findViewById(R.id.activity_container));
            assertEquals(2, rounds.getAdapter().getCount());
            assertEquals("Food: PIZZA\n" + app.getString(R.string.status_guessed_opponent), rounds.getAdapter().getItem(0));
            assertEquals("Animals: CAT\n" + app.getString(R.string.status_not_guessed), rounds.getAdapter().getItem(1));
        } finally {
            server.stop();
        }
    }

    private static String call(GameServer server, String path, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (json != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
