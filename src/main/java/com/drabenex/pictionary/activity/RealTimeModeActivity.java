/*
 * Hosts one real-time round for either role. The static buildIntent packs the round data into
 * extras, and when the activity starts it reads them back to choose the guessing or drawing
 * fragment. The "i_guess" flag read in createFragment is cached in iGuess, which initBoard and
 * onWindowFocusChanged then check. A screen wake lock is held from onCreate to onDestroy, and the
 * activity listens for notifications only between onResume and onPause.
 */
package com.drabenex.pictionary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.notification.NotificationDispatcher;
import com.drabenex.gamescommon.notification.NotificationListener;
import com.drabenex.pictionary.fragment.sync_mode.RealTimeDrawingFragment;
import com.drabenex.pictionary.fragment.sync_mode.RealTimeGuessingFragment;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundRewardSerializer;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.sync_mode.SyncMode;
import com.drabenex.pictionary.ui.ScreenWakeLock;
import com.drabenex.tools.ui.SystemUiHelper;

import java.io.Serializable;
import java.util.List;

public class RealTimeModeActivity extends SingleFragmentActivity implements NotificationListener {

    /**
     * Stays false until createFragment reads the "i_guess" extra.
     */
    private boolean iGuess;
    private ScreenWakeLock lifecycleHelper;

    /**
     * Each value goes under a fixed string key that createFragment reads back, so a key renamed
     * here must be renamed there too. Team and language are stored as strings and parsed again
     * with Team.from and Language.get, and rewards travel as a string from RoundRewardSerializer.
     * toString() and name() are called on team and language, so neither may be null.
     */
    protected static Intent buildIntent(Intent intent, String selectedWord, String userId, String category,
                                        String time, SyncMode.Team team, boolean iGuess,
                                        ToolBoardDto board, List<SyncMode.Player> players, Language language,
                                        RoundReward roundReward, long timeStartSearch, String roomId) {
        Bundle extras = new Bundle();
        extras.putString("word", selectedWord);
        extras.putString("user_id", userId);
        extras.putString("category", category);
        extras.putString("time", time);
        extras.putLong("time_start_search", timeStartSearch);
        extras.putString("room_id", roomId);
        extras.putString("team", team.toString());
        extras.putBoolean("i_guess", iGuess);
        // The cast throws ClassCastException at runtime if the List implementation passed in is
        // not Serializable.
        extras.putSerializable("players", (Serializable) players);
        extras.putSerializable("toolboard", board);
        extras.putString("language", language.name());
        extras.putString("rewards", RoundRewardSerializer.serialize(roundReward));

        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with release() in onDestroy, which calls it without a null check.
        lifecycleHelper = new ScreenWakeLock(this);
        lifecycleHelper.acquire();

        startIfGuessing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so notifications reach this activity only
        // while it is in the foreground.
        NotificationDispatcher.getInstance(this).addListener(this);
    }

    @Override
    protected void onPause() {
        NotificationDispatcher.getInstance(this).removeListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        lifecycleHelper.release();
        super.onDestroy();
    }

    @Override
    protected boolean processSavedState(Bundle savedInstanceState) {
        return super.processSavedState(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        Bundle extras = getIntent().getExtras();

        // Cached so that initBoard and onWindowFocusChanged can pick the role without reading the
        // Intent again.
        iGuess = extras.getBoolean("i_guess");
        String word = extras.getString("word");
        String userId = extras.getString("user_id");
        String category = extras.getString("category");
        String time = extras.getString("time");
        SyncMode.Team team = SyncMode.Team.from(extras.getString("team"));
        long timeStartSearch = extras.getLong("time_start_search");
        // Unlike the other strings, a missing room id returns the given default instead of null.
        String roomId = extras.getString("room_id", "");
        @SuppressWarnings("unchecked") List<SyncMode.Player> players =
                (List<SyncMode.Player>) extras.getSerializable("players");
        ToolBoardDto toolboard = (ToolBoardDto) extras.getSerializable("toolboard");
        Language language = Language.get(extras.getString("language"));
        RoundReward rewards = RoundRewardSerializer.deSerialize(extras.getString("rewards"));

        // Only the drawing fragment receives the tool board; the guesser gets the same values
        // without it.
        return iGuess ? RealTimeGuessingFragment.newInstance(word, userId, category, time, team,
                players, language, rewards, timeStartSearch, roomId) :
                RealTimeDrawingFragment.newInstance(word, userId, category, time, team,
                        toolboard, players, language, rewards, timeStartSearch, roomId);
    }

    @Override
    public boolean isSupportedNotification(Bundle extras) {
        // Accepts only a "data.TYPE" of CUSTOM or NEW_MESSAGE, in any letter case; a null or empty
        // type is rejected.
        String type = extras.getString("data.TYPE");
        return isCustomOrNewMessage(type);
    }

    private boolean isCustomOrNewMessage(String type) {
        return !TextUtils.isEmpty(type) && (type.equalsIgnoreCase("CUSTOM")
                || type.equalsIgnoreCase("NEW_MESSAGE"));
    }

    @Override
    protected void initBoard() {
        // The guesser only creates a SystemUiHelper, which onWindowFocusChanged needs. The drawer
        // gets the parent's full board setup.
        if (iGuess) {
            systemUiHelper = new SystemUiHelper(this);
        } else {
            super.initBoard();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // For the guesser, immersive mode is switched off again on every focus change.
        if (iGuess) {
            systemUiHelper.setImmersive(false);
        }
    }

    @Override
    protected void startIfGuessing() {
        // The flag is read from the Intent rather than from iGuess, so this works whether or not
        // createFragment has already run. Only guessers continue into the parent's start logic.
        Bundle extras = getIntent().getExtras();
        if (extras.getBoolean("i_guess")) {
            super.startIfGuessing();
        }
    }
}
