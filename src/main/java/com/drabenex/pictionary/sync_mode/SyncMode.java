/*
 * Holds the vocabulary of the real-time drawing mode: event and result name strings compared
 * against socket packet events, team and touch-phase strings, and Gson-mapped payload classes.
 * JsonProtocol turns a status update into its status value, so the waiting, ready, in-progress and
 * finished names can arrive as event names; the GameStatus classes carry the fields of those
 * payloads. Every payload class extends SenderData, so each one also exposes the sender id.
 */
package com.drabenex.pictionary.sync_mode;

import android.text.TextUtils;

import com.drabenex.gamescommon.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SyncMode {

    // Received events
    public static final String EVENT_UPDATE = "GAME_STATUS_UPDATE";

    public static final String EVENT_READY = "READY_TO_START";
    public static final String EVENT_DRAW = "DRAW";
    public static final String EVENT_GUESS = "GUESS";
    public static final String EVENT_CLEAR = "CLEAR";
    public static final String EVENT_WAITING = "WAITING_FOR_PLAYERS";
    public static final String EVENT_INPROGRESS = "IN_PROGRESS";
    public static final String EVENT_FINISHED = "FINISHED";
    public static final String EVENT_UNDO = "UNDO";
    public static final String EVENT_REDO = "REDO";

    // Game result statuses
    public static final String RESULT_GUESSED = "WORD_GUESSED";
    public static final String RESULT_TIMEOUT = "TIMEOUT";
    public static final String RESULT_ABANDONED = "PLAYERS_ABANDONED";
    public static final String RESULT_WAITING_FOR_PLAYERS_TIMEOUT = "WAITING_FOR_PLAYERS_TIMEOUT";

    // Team numbers
    private static final String TEAM_ONE = "1";
    private static final String TEAM_TWO = "2";

    // Team representation
    public enum Team {
        ONE(TEAM_ONE),
        TWO(TEAM_TWO),
        UNKNOWN("UNKNOWN");

        private final String text;

        private Team(final String text) {
            this.text = text;
        }

        /**
         * Matches only the exact strings "1" and "2"; any other text, including "UNKNOWN", gives
         * UNKNOWN. A null argument throws NullPointerException, since a String switch dereferences
         * its value.
         */
        public static Team from(String type) {
            switch (type) {
                case TEAM_ONE:
                    return ONE;
                case TEAM_TWO:
                    return TWO;
            }
            return UNKNOWN;
        }

        @Override
        public String toString() {
            // Returns the wire string, so ONE prints as "1" and round-trips through from.
            return text;
        }
    }

    // Touch phase representations
    public static final String TOUCH_PHASE_BEGAN = "BEGIN";
    public static final String TOUCH_PHASE_MOVE = "MOVE";
    public static final String TOUCH_PHASE_END = "END";

    /**
     * Base Class
     */
    public static class SenderData {

        /**
         * Matches the sender_id key that JsonProtocol copies into each inbound payload.
         */
        @SerializedName("sender_id")
        public String senderID;
    }

    /**
     * A room participant as sent by the server, also exposed through UserInfo for display.
     */
    public static class Player extends SenderData implements UserInfo {

        @SerializedName("facebook_id")
        private String facebookId;

        @SerializedName("facebook_social_name")
        private String facebookName;

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("team")
        public String team;

        @SerializedName("role")
        public String role;

        @Override
        public String getFacebookId() {
            return facebookId;
        }

        @Override
        public boolean isFbShowPicture() {
            // Always requests the social profile picture, while getPhotoUrl below supplies an
            // empty string.
            return true;
        }

        @Override
        public String getName() {
            // The social name wins whenever it is non-empty; otherwise the plain name field is
            // returned, which may itself be null.
            if (!TextUtils.isEmpty(facebookName)) {
                return facebookName;
            } else {
                return name;
            }
        }

        @Override
        public Long getId() {
            // Parses the string id; a null or non-numeric value throws NumberFormatException.
            return Long.valueOf(id);
        }

        @Override
        public String getPhotoUrl() {
            return "";
        }

    }

    /**
     * Specific Data Classes
     */
    public static final class GameStatusWaiting extends SenderData {
        @SerializedName("server_current_datetime")
        public String serverTime;

        @SerializedName("players")
        public List<Player> players;
    }

    public static final class GameStatusReady extends SenderData {
        @SerializedName("server_current_datetime")
        public String serverTime;

        @SerializedName("start_datetime")
        public String startTime;

        @SerializedName("word")
        public String word;

        @SerializedName("category")
        public String category;

        @SerializedName("duration")
        public String duration;

        @SerializedName("players")
        public List<Player> players;
    }

    public static final class GameStatusInProgress extends SenderData {
        @SerializedName("player_ids")
        public List<String> playerIDs;
    }

    public static final class GameStatusFinished extends SenderData {
        @SerializedName("result")
        public String result;

        /**
         * A raw team string that can be turned into a Team with Team.from.
         */
        @SerializedName("winning_team")
        public String winningTeam;
    }

    public static final class DrawData extends SenderData {
        /**
         * All stroke values stay strings, so consumers parse coordinates, width and colour
         * themselves.
         */
        @SerializedName("x")
        public String relativeX;

        @SerializedName("y")
        public String relativeY;

        @SerializedName("phase")
        public String touchPhase;

        @SerializedName("color")
        public String colorHex;

        @SerializedName("width")
        public String toolWidth;

        @SerializedName("tool")
        public String toolName;
    }

    public static final class GuessData extends SenderData {

        @SerializedName("word")
        public String guessWord;
    }
}
