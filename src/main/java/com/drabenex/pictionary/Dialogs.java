package com.drabenex.pictionary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.drabenex.gamescommon.OpponentLevel;
import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.sync_mode.ExitDialog;
import com.drabenex.pictionary.fragment.sync_mode.SyncModeCardDialog;
import com.drabenex.pictionary.fragment.sync_mode.SyncModeDismissDialog;
import com.drabenex.pictionary.model.drabenex.GameMode;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.ui.report.ReportSentDialogFragment;

import org.joda.time.DateTime;

/**
 * Builds the dialogs of the real-time screens. The card shows for CARD_SECONDS before the round
 * goes on.
 */
public final class Dialogs {

    private static final int CARD_SECONDS = 3;

    private Dialogs() {
    }

    /**
     * The drawer's card: the teammate who guesses, with the level's label as the role.
     */
    public static SyncModeCardDialog createCardDialog(Activity activity, String opponentName, String avatar,
                                                      OpponentLevel opponentLevel, String category,
                                                      DialogInterface.OnDismissListener dismissListener) {
        return new SyncModeCardDialog.Builder(activity)
                .setTitle(activity.getString(R.string.real_time_you_draw))
                .setCardTitle(activity.getString(R.string.category))
                .setContent(category)
                .setFriend(new CardFriend(opponentName, avatar))
                .setRole(opponentLevel == null ? "" : opponentLevel.getLabel())
                .setExpiration(cardExpiration())
                .setOnDismissListener(dismissListener)
                .build();
    }

    /**
     * The guesser's card: the category and the round's mode, with what the guesser does in it as the role;
     * the round's end time runs on the screen's toolbar.
     */
    public static SyncModeCardDialog createCardDialog(Activity activity, String category, GameMode rushMode, String time,
                                                      DialogInterface.OnDismissListener dismissListener) {
        return new SyncModeCardDialog.Builder(activity)
                .setTitle(activity.getString(R.string.real_time_you_guess))
                .setCardTitle(activity.getString(R.string.category))
                .setContent(category)
                .setFriend(new CardFriend(rushMode.name(), ""))
                .setRole(activity.getString(R.string.new_game_speed_guess_txt))
                .setExpiration(cardExpiration())
                .setOnDismissListener(dismissListener)
                .build();
    }

    private static String cardExpiration() {
        return DateTime.now().plusSeconds(CARD_SECONDS).toString();
    }

    public static SyncModeDismissDialog createDismissDialog(Context context) {
        return new SyncModeDismissDialog(context);
    }

    public static ExitDialog createExitDialog(Context context) {
        return new ExitDialog(context);
    }

    public static GuessingResultDialogFragment createWonResultDialog(String word, RoundReward roundReward, String language,
                                                                     Long usedTime, Long totalTime) {
        return GuessingResultDialogFragment.newWonInstance(roundReward);
    }

    public static GuessingResultDialogFragment createLostResultDialog(String word, RoundReward roundReward, String language,
                                                                      Long usedTime, Long totalTime) {
        return GuessingResultDialogFragment.newLostInstance(word);
    }

    /**
     * The other team guessed first: the round is lost, with the word shown.
     */
    public static GuessingResultDialogFragment createOpponentWonResultDialog(String word, RoundReward roundReward,
                                                                             String language, Long usedTime, Long totalTime) {
        return GuessingResultDialogFragment.newLostInstance(word);
    }

    public static Dialog createErrorDialog(Context context) {
        return createMessageDialog(context, R.string.unknown_error);
    }

    public static Dialog createNetworkErrorDialog(Context context) {
        return createMessageDialog(context, R.string.real_time_network_error);
    }

    private static Dialog createMessageDialog(Context context, int messageRes) {
        return new AlertDialog.Builder(context).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).create();
    }

    public static ReportSentDialogFragment createReportSentDialog(FragmentManager fragmentManager) {
        return ReportSentDialogFragment.newInstance();
    }

    /**
     * The player a card shows, known by name and avatar only.
     */
    private static final class CardFriend implements UserInfo {

        private final String name;
        private final String photoUrl;

        CardFriend(String name, String photoUrl) {
            this.name = name;
            this.photoUrl = photoUrl;
        }

        @Override
        public Long getId() {
            return 0L;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getFacebookId() {
            return null;
        }

        @Override
        public String getPhotoUrl() {
            return photoUrl;
        }

        @Override
        public boolean isFbShowPicture() {
            return false;
        }
    }
}
