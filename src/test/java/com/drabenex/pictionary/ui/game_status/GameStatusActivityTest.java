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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a finished match's history, one row a round, from GameStatusActivity. */
@RunWith(RobolectricTestRunner.class)
public class GameStatusActivityTest {

    @Test
    public void eachEndedRoundShowsItsWordAndWhoGuessedIt() {
        PictionaryApplication app = (PictionaryApplication) RuntimeEnvironment.getApplication();
        UserDTO user = new UserDTO(7L);
        user.setUsername("me");
        app.getUserSessionManager().loginPlayer(user, 20, "sid=me");
        GameMatchHistoryDto match = (GameMatchHistoryDto) GsonFactory.create().create().fromJson("{\"match_id\":5,"
                + "\"match_view\":\"FINISHED\",\"paginated_ended_rounds\":{\"page_size\":10,\"ended_rounds\":["
                + "{\"round_number\":1,\"guesser_id\":2,\"round_state\":\"GUESSED\",\"card\":{\"category_name\":\"animals\",\"word_to_draw\":\"cat\"}},"
                + "{\"round_number\":2,\"guesser_id\":7,\"round_state\":\"NOT_GUESSED\",\"card\":{\"category_name\":\"food\",\"word_to_draw\":\"pizza\"}}]}}",
                GameMatchDto.class);

        GameStatusActivity screen = Robolectric.buildActivity(GameStatusActivity.class, GameStatusActivity.newIntent(app, match)).setup().get();
        ListView rounds = findList(screen.findViewById(R.id.activity_container));
        assertEquals(2, rounds.getAdapter().getCount());
        assertEquals("Animals: CAT\n" + app.getString(R.string.status_guessed_opponent), rounds.getAdapter().getItem(0));
        assertEquals("Food: PIZZA\n" + app.getString(R.string.status_not_guessed), rounds.getAdapter().getItem(1));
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
