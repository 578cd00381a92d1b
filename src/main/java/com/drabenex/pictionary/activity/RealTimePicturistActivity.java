/*
 * Builds the launch Intent for the drawing side of a real-time round. createIntent targets this
 * class and calls the shared buildIntent with the guess flag false, so the parent activity creates
 * the drawing fragment and passes it the tool board.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.sync_mode.SyncMode;

import java.util.List;

public class RealTimePicturistActivity extends RealTimeModeActivity {

    public static Intent createIntent(Context context, String selectedWord, String userId, String category,
                                      String time, SyncMode.Team team, ToolBoardDto board,
                                      List<SyncMode.Player> players, Language language,
                                      RoundReward roundReward, long timeStartSearch, String roomId) {
        Intent intent = new Intent(context, RealTimePicturistActivity.class);
        // Because this false becomes "i_guess", startIfGuessing skips the parent's start logic and
        // initBoard runs the full board setup.
        return buildIntent(intent, selectedWord, userId, category, time, team, false, board, players,
                language, roundReward, timeStartSearch, roomId);
    }
}
