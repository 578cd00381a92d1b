/*
 * Builds the launch Intent for the guessing side of a real-time round. createIntent targets this
 * class and passes every round value to the shared buildIntent with the guess flag set to true, so
 * the parent activity creates the guessing fragment.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.sync_mode.SyncMode;

import java.util.List;

public class RealTimeGuesserActivity extends RealTimeModeActivity {

    public static Intent createIntent(Context context, String selectedWord, String userId, String category, String
            time, SyncMode.Team team, ToolBoardDto board, List<SyncMode.Player> players, Language language,
                                      RoundReward rewards, long timeStartSearch, String roomId) {
        Intent intent = new Intent(context, RealTimeGuesserActivity.class);
        // This true is stored as "i_guess" and read back by createFragment and startIfGuessing.
        return buildIntent(intent, selectedWord, userId, category, time, team, true, board, players,
                language, rewards, timeStartSearch, roomId);
    }

}
