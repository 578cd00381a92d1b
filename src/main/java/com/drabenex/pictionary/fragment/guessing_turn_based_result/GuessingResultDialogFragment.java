/*
 * Shows the outcome of a guessing round: a won, lost or tied title, the word, chest and coin
 * prizes, and continue and report buttons. The static factories pack the result, a mode number,
 * the word, ids and a serialized reward into the arguments. handles() copies these into fields,
 * and onViewsReady passes the result type and reward to GuessingResultPresenter, which drives the
 * view through the ResultViewActions methods below. Clicks and reward animations report back to
 * the presenter, which is asked for prizes on each resume and disposed on each stop.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpShowListener;
import com.drabenex.pictionary.bonusroulette.BonusRouletteActivity;
import com.drabenex.pictionary.fragment.BaseDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy.StrategyFactory;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundRewardSerializer;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.report.turnbased.TurnBasedReportActivity;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

import java.util.Locale;

public class GuessingResultDialogFragment
        extends BaseDialogFragment<GuessingResultPresenter>
        implements GuessingResultContract.ResultViewActions {

    private static final String RESULT = "result";
    private static final String WORD = "word";
    private static final String MODE_GAME = "mode_game";
    private static final String SKETCH_ID_KEY = "sketch_id";
    private static final String OPPONENT_ID_KEY = "opponent_id";
    private static final String REWARDS_KEY = "rewards";

    /**
     * Each constant's value is its own name, which is what the arguments store and what fromValue
     * reads back.
     */
    public enum ResultType {
        WON("WON"), LOST("LOST"), TIED("TIED");

        String value;

        /**
         * Matching ignores case, so "won" gives WON. An unknown or null string gives null, because
         * equalsIgnoreCase(null) is false.
         */
        public static ResultType fromValue(final String value) {
            for (ResultType type : values()) {
                if (type.getValue().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }

        ResultType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @BindView(R.id.fragment_guessing_result_dialog_title)
    protected TextView title;

    @BindView(R.id.fragment_turn_based_result_dialog_subtitle)
    protected TextView subtitleTextView;

    @BindView(R.id.fragment_turn_based_result_dialog_word_container)
    protected View wordTextViewContainer;

    @BindView(R.id.fragment_turn_based_result_dialog_word)
    protected TextView wordTextView;

    @BindView(R.id.fragment_turn_based_result_dialog_continue)
    protected CustomFontButton continueButton;

    @BindView(R.id.fragment_turn_based_result_dialog_report)
    protected View reportView;

    @BindView(R.id.fragment_guess_result_dialog_earned_coins_text)
    protected TextView earnedCoinsText;

    @BindView(R.id.fragment_guess_result_dialog_chest_text)
    protected TextView chestText;

    @BindView(R.id.fragment_guess_result_dialog_coins_image)
    protected ImageView coinsImage;

    @BindView(R.id.fragment_guess_result_dialog_animation)
    protected CompoundAnimationView animationView;

    @BindString(R.string.slots_full_no_chest)
    protected String noChest;

    @BindString(R.string.the_word_was)
    protected String wordWas;

    @BindString(R.string.rush_game_lost)
    protected String turnBasedLost;

    @BindString(R.string.you_got_it)
    protected String turnBasedWon;

    @BindString(R.string.its_a_tie)
    protected String turnBasedTie;

    @BindString(R.string.tb_result_win_chestcoins)
    protected String tBBothPrizes;

    @BindString(R.string.tb_result_win_coins)
    protected String tBOnlyCoinsPrize;

    @BindString(R.string.turnbased_result_win)
    protected String tBOnlyChestPrize;

    @BindString(R.string.tb_result_win_nothing)
    protected String tBNoPrizes;

    /**
     * Set from the arguments in handles(). A value of 2 hides the report button, and only 0 lets a
     * report click reach the presenter.
     */
    private int modeGame = 0;

    @BindView(R.id.reward_animable_view)
    protected RewardAnimableView rewardAnimableView;
    private GuessingResultDialogFragment.ResultType resultType;
    private String word;
    private DismissListener dismissListener;
    private InterstitialAdLoader adManager;
    private long sketchId;
    private long opponentId;
    private RoundReward rewards;


    /**
     * No sketch or opponent id is stored, so handles() later reads the default 0 for both. The
     * word is stored blank so that the WORD key exists and handles() does not reject the bundle.
     */
    public static GuessingResultDialogFragment newWonInstance(RoundReward reward) {
        final GuessingResultDialogFragment fragment = new GuessingResultDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(RESULT, ResultType.WON.getValue());
        bundle.putInt(MODE_GAME, 2);
        bundle.putString(REWARDS_KEY, RoundRewardSerializer.serialize(reward));
        bundle.putString(WORD, "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No reward is stored, so handles() passes null to the reward deserializer.
     */
    public static GuessingResultDialogFragment newLostInstance(String word) {
        final GuessingResultDialogFragment fragment = new GuessingResultDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(RESULT, ResultType.LOST.getValue());
        bundle.putInt(MODE_GAME, 2);
        bundle.putString(WORD, word);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * putLong unboxes sketchId and oppId, so passing null for either throws NullPointerException.
     * A null resultType also throws.
     */
    public static GuessingResultDialogFragment newResultInstance(GuessingResultDialogFragment.ResultType resultType,
                                                                 String word,
                                                                 Long sketchId,
                                                                 Long oppId,
                                                                 final RoundReward roundReward) {

        final GuessingResultDialogFragment fragment = new GuessingResultDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(RESULT, resultType.getValue());
        bundle.putInt(MODE_GAME, 0);
        bundle.putString(WORD, word);
        bundle.putLong(SKETCH_ID_KEY, sketchId);
        bundle.putLong(OPPONENT_ID_KEY, oppId);
        bundle.putString(REWARDS_KEY, RoundRewardSerializer.serialize(roundReward));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a title-less style with the FadeInDialog theme. It is set in onCreate so it is
        // in place before the dialog is built.
        setStyle(android.app.DialogFragment.STYLE_NO_TITLE, R.style.FadeInDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another activity asks the presenter for prizes
        // again.
        getPresenter().showPrizes();
    }

    @Override
    public void onStop() {
        // The presenter is disposed on every stop, including when the report screen opens on top
        // of this dialog.
        getPresenter().dispose();
        super.onStop();
    }

    @Override
    public boolean handles(Bundle bundle) {
        // The keys are checked on the bundle passed in, but the values below are read from
        // getArguments(). The fields are filled even when the word turns out null and false is
        // returned.
        if (bundle == null || !bundle.containsKey(RESULT) || !bundle.containsKey(WORD) || !bundle.containsKey(MODE_GAME)) {
            return false;
        }
        Bundle args = getArguments();
        resultType = ResultType.fromValue(args.getString(RESULT));
        modeGame = args.getInt(MODE_GAME);
        word = args.getString(WORD);
        this.rewards = RoundRewardSerializer.deSerialize(getArguments().getString(REWARDS_KEY));
        // Both ids default to 0 for the won and lost factories, which store neither.
        this.opponentId = args.getLong(OPPONENT_ID_KEY, 0);
        this.sketchId = args.getLong(SKETCH_ID_KEY, 0);
        // Accepts only when the word is non-null and the base class's own check passes.
        return word != null && super.handles(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guessing_result_dialog;
    }

    @Override
    public void setupViews() {
        // showInterstitial uses this loader, so it must not be called before setupViews has run.
        adManager = new InterstitialAdsFactory(getContext()).create();
        continueButton.setOnClickListener(view -> getPresenter().onStart());
        hideReportIfTurnBased();
        // Report clicks reach the presenter only in mode 0; in mode 2 the view is already gone.
        reportView.setOnClickListener(view -> {
            if (modeGame == 0) {
                getPresenter().onContinueClicked();

            }
        });
        // The sound plays each time the views are set up, whatever the result.
        SoundPlayer.playSound(R.raw.sfx_correcto);
    }

    private void hideReportIfTurnBased() {
        if (modeGame == 2) {
            // GONE frees the layout space, unlike hideReportButton, which uses INVISIBLE and keeps
            // the space.
            reportView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewsReady() {
        // Starts the presenter's result handling with the values handles() stored.
        getPresenter().handleResult(resultType, rewards);
    }

    @Override
    public Presenter createPresenter() {
        // The application must be a PictionaryApplication. Its session manager is the WalletFacade
        // that the strategy factory reads.
        final WalletFacade walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        return new GuessingResultPresenter(this, getActivity(), new StrategyFactory(walletFacade));
    }


    public void setDismissListener(final DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The listener is told before super.onDismiss runs, and only if setDismissListener was
        // called.
        if (this.dismissListener != null) {
            this.dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void openReport() {
        Intent intent = TurnBasedReportActivity.createIntent(getActivity(), sketchId, opponentId);
        // 4231 is the request code that comes back in onActivityResult and is passed on to the
        // presenter.
        startActivityForResult(intent, 4231);
    }

    @Override
    public void hideReportButton() {
        reportView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the codes are forwarded; the returned Intent is not used.
        getPresenter().onActivityResult(requestCode, resultCode);
    }

    @Override
    public void showInterstitial() {
        adManager.showInterstitial(new NoOpShowListener());
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void showContinueButton() {
        // Fades from the button's current alpha to fully opaque, using the default
        // ViewPropertyAnimator duration.
        continueButton.animate().alpha(1);
    }

    @Override
    public void openBonusRoulette() {
        startActivity(BonusRouletteActivity.createIntent(getActivity()));
    }

    @Override
    public void showWonTitle() {
        title.setText(turnBasedWon);
        title.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.green_2));
        // Won rounds hide the word; lost and tied rounds show it.
        wordTextViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLostTitle() {
        title.setText(turnBasedLost);
        title.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.red));
        subtitleTextView.setVisibility(View.VISIBLE);
        wordTextViewContainer.setVisibility(View.VISIBLE);
        wordTextView.setText(word);
    }

    @Override
    public void showTiedTitle() {
        title.setText(turnBasedTie);
        title.setVisibility(View.VISIBLE);
        title.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.yellow_2));
        subtitleTextView.setText(wordWas);
        wordTextViewContainer.setVisibility(View.VISIBLE);
        wordTextView.setText(word);
        // Tied rounds play the tie pencil animation and hide the chest text, coin text and coin
        // image.
        animationView.setAnimationName("popup_tie_pencil");
        animationView.setAnimating(true);
        chestText.setVisibility(View.GONE);
        earnedCoinsText.setVisibility(View.GONE);
        coinsImage.setVisibility(View.GONE);
    }

    @Override
    public void showChest(ChestTier chestTier) {
        // The chest tier supplies both the animation to play and the name shown with it.
        animationView.setAnimationName(chestTier.getAnimationName());
        animationView.setAnimating(true);
        chestText.setText(chestTier.getChestName());
        chestText.setText(chestTier.getChestName());
    }

    @Override
    public void hideChest() {
        // A static image replaces the chest animation, shown with the slots-full text.
        animationView.setPlaceholderImage(R.drawable.gameplay_result_no_slots);
        chestText.setText(noChest);
    }

    @Override
    public void showEarnedCoins(int earnedCoins) {
        // Locale.ENGLISH keeps ASCII digits in any device locale, so 25 coins show as "X25".
        earnedCoinsText.setText(String.format(Locale.ENGLISH, "X%d", earnedCoins));
    }

    @Override
    public void hideEarnedCoins() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the coin image grey; it is paired with the coin limit text.
        matrix.setSaturation(0);
        coinsImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        earnedCoinsText.setText(this.getString(R.string.coin_prize_limit));
    }

    @Override
    public void showChestAndCoinsSubtitle() {
        subtitleTextView.setText(tBBothPrizes);
    }

    @Override
    public void showNoPrizeSubtitle() {
        subtitleTextView.setText(tBNoPrizes);
    }

    @Override
    public void showChestSubtitle() {
        subtitleTextView.setText(tBOnlyChestPrize);
    }

    @Override
    public void showCoinsSubtitle() {
        subtitleTextView.setText(tBOnlyCoinsPrize);
    }

    @Override
    public void showWordWasSubtitle() {
        subtitleTextView.setText(wordWas);
    }

    @Override
    public void showWonPrizes(final RoundReward roundReward) {
        // All three prize methods pass the same rewardCallback to the reward view.
        rewardAnimableView.showRewardResult(roundReward, rewardCallback);
    }

    @Override
    public void showLostPrizes(final RoundReward roundReward) {
        rewardAnimableView.showLostReward(roundReward, rewardCallback);
    }

    @Override
    public void showTiedPrizes(final RoundReward roundReward) {
        rewardAnimableView.showTieReward(roundReward, rewardCallback);
    }

    /**
     * Created along with the fragment. When a reward animation finishes, it calls the presenter's
     * onStop, which is the presenter's own method and not the fragment's onStop.
     */
    private RewardAnimableView.CompletionListener rewardCallback = () -> getPresenter().onStop();

    public interface DismissListener {
        /**
         * Called from onDismiss each time the dialog is dismissed.
         */
        void onDismissed();
    }
}
