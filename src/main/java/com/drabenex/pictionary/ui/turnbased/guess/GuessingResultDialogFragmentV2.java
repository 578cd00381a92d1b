/*
 * A full-screen dialog that shows the result of a guessing round: won or lost, the word, the chest
 * or coin rewards, a button to claim or continue, and a report link. It is the passive view of
 * GuessingResultPresenter. onCreateView binds the views, reads the arguments written by
 * newInstance, builds the presenter with a RewardCollector, wires the clicks and asks the
 * presenter to present the result, and the presenter answers through the show and hide methods.
 * onResume starts the reward animation, and its completion listener tells the presenter to reveal
 * the continue button. In onDestroyView the presenter's subscriptions are cleared before the view
 * bindings are released.
 */
package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.fragment.guessing.GuessingContract;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundRewardSerializer;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.report.turnbased.TurnBasedReportActivity;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.CompoundAnimationView;
import com.drabenex.tools.widgetv2.CustomFontButton;

import java.util.List;

public class GuessingResultDialogFragmentV2 extends FullScreenDialogFragment
        implements GuessingContract.GuessingResultView {

    @BindView(R.id.chest_rewards)
    protected RecyclerView prizesRecyclerView;
    @BindView(R.id.fragment_guessing_result_dialog_title)
    protected TextView title;
    @BindView(R.id.fragment_turn_based_result_dialog_subtitle)
    protected TextView subtitleTextView;
    @BindView(R.id.fragment_turn_based_result_dialog_report)
    protected View reportView;
    @BindView(R.id.fragment_turn_based_result_dialog_continue)
    protected CustomFontButton continueButton;
    @BindView(R.id.fragment_guess_result_dialog_animation)
    protected CompoundAnimationView animationView;
    @BindView(R.id.fragment_turn_based_result_dialog_word)
    protected TextView wordTextView;
    @BindView(R.id.fragment_turn_based_result_dialog_word_container)
    protected View wordTextViewContainer;
    @BindView(R.id.fragment_guess_result_dialog_chest_text)
    protected TextView chestText;
    @BindView(R.id.fragment_guess_result_dialog_earned_coins_text)
    protected TextView earnedCoinsText;
    @BindView(R.id.fragment_guess_result_dialog_coins_image)
    protected ImageView coinsImage;
    @BindView(R.id.reward_coins_animable_view)
    protected View bigCoinsContainer;
    @BindView(R.id.reward_animable_view)
    protected RewardAnimableView rewardAnimableView;

    @BindString(R.string.the_word_was)
    protected String wordWas;
    @BindString(R.string.tb_result_win_coins)
    protected String tBOnlyCoinsPrize;
    @BindString(R.string.you_got_it)
    protected String turnBasedWon;
    @BindString(R.string.rush_game_lost)
    protected String turnBasedLost;
    @BindString(R.string.slots_full_no_chest)
    protected String noChest;

    /**
     * The lambda reads presenter only when the animation completes, so it does not matter that
     * presenter is assigned later in initPresenter. The same listener is handed to both the won
     * and the lost reward animation.
     */
    private RewardAnimableView.CompletionListener rewardAnimationEnd = () -> this.presenter.onRewardAnimationEnd();

    /**
     * The labels are what newInstance stores in the "result" argument and what fromLabel reads
     * back.
     */
    public enum Outcome {
        WON("WON"),
        LOST("LOST");

        String label;

        Outcome(String label) {
            this.label = label;
        }

        /**
         * The match ignores case, so "won" gives WON. A label that matches nothing, including
         * null, returns null.
         */
        public static Outcome fromLabel(String label) {
            for (Outcome outcome : Outcome.values()) {
                if (outcome.getLabel().equalsIgnoreCase(label)) {
                    return outcome;
                }
            }
            return null;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Called from onDismiss before the base class handles the dismissal.
     */
    public interface DismissListener {
        void onDismissed();
    }

    private Outcome result;
    /**
     * newInstance always writes 0. Mode 0 enables the report click, and mode 2 hides the report
     * view.
     */
    private int gameMode = 0;
    private String word;
    private DismissListener dismissListener;

    private long sketchId;
    private long opponentId;
    private InterstitialAdLoader adBanner;

    private PrizeAdapter prizesAdapter;
    private RoundReward rewards;
    private Unbinder unbinder;
    private GuessingResultPresenter presenter;

    /**
     * result must be non-null because its label is read here. sketchId and opponentId are unboxed
     * by putLong, so a null throws NullPointerException. The rewards are stored as a serialized
     * string and parsed back in readArguments.
     */
    public static GuessingResultDialogFragmentV2 newInstance(
            Outcome result, String word, Long sketchId, Long opponentId, RoundReward rewards) {
        GuessingResultDialogFragmentV2 resultDialogFragment = new GuessingResultDialogFragmentV2();

        Bundle args = new Bundle();
        args.putString("result", result.getLabel());
        args.putInt("mode_game", 0);
        args.putString("word", word);
        args.putLong("sketch_id", sketchId);
        args.putLong("opponent_id", opponentId);
        args.putString("rewards", RoundRewardSerializer.serialize(rewards));

        resultDialogFragment.setArguments(args);
        return resultDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // called in onCreate and not later.
        setStyle(STYLE_NO_TITLE, R.style.FadeInDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Keep the screen behind the dialog from being dimmed
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The sound plays each time a dialog is created for this fragment.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guessing_result_dialog, container, false);
        // Binding comes first because every later step uses the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // Order matters here. readArguments fills gameMode, result and rewards, which setupViews
        // and presentResult use, and the presenter must exist before presentResult calls it.
        readArguments(getArguments());
        initPresenter();
        setupViews();
        presentResult();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reward animation is replayed on every resume. The presenter does nothing if no
        // result has been set.
        presenter.showRewardAnimation();
    }

    @Override
    public void onDestroyView() {
        // Clearing the subscriptions first stops a late prize response from reaching view fields
        // that unbind is about to null.
        presenter.unsubscribe();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showContinueText() {
        continueButton.setText(R.string.continue_);
    }

    /**
     * Throws if the result, word or mode_game key is missing. The rewards are parsed without a
     * check, and a missing sketch id or opponent id falls back to 0.
     */
    public void readArguments(Bundle bundle) {
        if (bundle == null || !bundle.containsKey("result")
                || !bundle.containsKey("word")
                || !bundle.containsKey("mode_game")) {
            throw new RuntimeException("Sorry, wrong arguments dude");
        }
        Bundle arguments = getArguments();
        result = Outcome.fromLabel(arguments.getString("result"));
        gameMode = arguments.getInt("mode_game");
        word = arguments.getString("word");
        rewards = RoundRewardSerializer.deSerialize(getArguments().getString("rewards"));
        opponentId = arguments.getLong("opponent_id", 0);
        sketchId = arguments.getLong("sketch_id", 0);
    }

    public void setupViews() {
        adBanner = new InterstitialAdsFactory(getContext()).create();

        // The presenter treats the first click as a claim and the second as a dismissal.
        continueButton.setOnClickListener(v -> {
            presenter.onContinueClicked();
        });

        hideReportIfNeeded();

        // The click is ignored unless the mode is 0. In mode 2 the view is already gone.
        reportView.setOnClickListener(v -> {
            if (gameMode == 0) {
                presenter.openReport();
            }
        });

        SoundPlayer.playSound(R.raw.sfx_correcto);
        prizesRecyclerView.setVisibility(View.VISIBLE);
        setupPrizesList();
    }

    private void setupPrizesList() {
        prizesAdapter = new PrizeAdapter();
        // A horizontal list in normal order, so position 0 is at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        prizesRecyclerView.setAdapter(prizesAdapter);
        prizesRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showPrizes(List<? extends Reward> prizesList) {
        // When a prize starts animating, the list scrolls one item past it so the next prize comes
        // into view, then scrolls back when it ends. For example, the prize at position 2 scrolls
        // the list to 3 and then back to 2.
        prizesAdapter.showPrizes(prizesList, new PrizeAnimationCallback() {
            @Override
            public void onPrizeAnimationStart(int position) {
                prizesRecyclerView.smoothScrollToPosition(position + 1);
            }

            @Override
            public void onPrizeAnimationEnd(int position) {
                prizesRecyclerView.smoothScrollToPosition(position);
            }
        });
    }

    private void hideReportIfNeeded() {
        // GONE removes the report from the layout. hideReportView uses INVISIBLE instead.
        if (gameMode == 2) {
            reportView.setVisibility(View.GONE);
        }
    }

    public void presentResult() {
        // The presenter calls back showWonState or showLostState, then showChest or showNoChest,
        // hideBigCoins and one subtitle method.
        presenter.showResult(result, rewards);
    }

    @Override
    public void showWonReward(RoundReward rewards) {
        rewardAnimableView.showRewardResult(rewards, rewardAnimationEnd);
    }

    @Override
    public void showLostReward(RoundReward rewards) {
        rewardAnimableView.showLostReward(rewards, rewardAnimationEnd);
    }

    /**
     * The button reads "claim prize" until the first click, when showContinueText replaces it.
     */
    @Override
    public void showWonState() {
        continueButton.setText(R.string.claim_prize);
        title.setText(turnBasedWon);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.green_2));
        wordTextViewContainer.setVisibility(View.GONE);
    }

    /**
     * Only the lost state shows the subtitle and the word container; the won state hides the word.
     */
    @Override
    public void showLostState() {
        title.setText(turnBasedLost);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        subtitleTextView.setVisibility(View.VISIBLE);
        wordTextViewContainer.setVisibility(View.VISIBLE);
        wordTextView.setText(word);
    }

    @Override
    public void showChest(ChestTier chestTier) {
        // The chest animation is chosen by tier name and started straight away.
        animationView.setAnimationName(chestTier.getAnimationName());
        animationView.setAnimating(true);
        chestText.setText(chestTier.getChestName());
        chestText.setText(chestTier.getChestName());
    }

    @Override
    public void showNoChest() {
        // With no chest, a static placeholder image is shown in place of an animation.
        animationView.setPlaceholderImage(R.drawable.gameplay_result_no_slots);
        chestText.setText(noChest);
    }

    @Override
    public void hideBigCoins() {
        bigCoinsContainer.setVisibility(View.GONE);
    }

    /**
     * This and the next two methods all hide the subtitle. The presenter picks one of them
     * according to which rewards were won.
     */
    @Override
    public void hideSubtitleForBothRewards() {
        subtitleTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideSubtitleForNoRewards() {
        subtitleTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideSubtitleForChestOnly() {
        subtitleTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCoinsPrizeSubtitle() {
        // Sets only the text and leaves the subtitle's visibility as it is.
        subtitleTextView.setText(tBOnlyCoinsPrize);
    }

    @Override
    public void showWordWasSubtitle() {
        subtitleTextView.setText(wordWas);
    }

    public void initPresenter() {
        // getActivity() must be non-null here, which holds while onCreateView runs. The
        // application's user session manager serves as the wallet.
        WalletFacade walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        RewardCollector interactor = new RewardCollector(ServiceLocator.getGameService(), walletFacade);

        presenter = new GuessingResultPresenter(this, interactor);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is optional, so dismissal works without one.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void openReport() {
        // The request code 4231 is what the presenter's onActivityResult checks. An OK result
        // hides the report view.
        startActivityForResult(TurnBasedReportActivity.createIntent(getActivity(), sketchId, opponentId), 4231);
    }

    @Override
    public void hideReportView() {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used by
        // hideReportIfNeeded.
        reportView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and result code are forwarded. The Intent data is not used.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * The class name serves as the tag. If a fragment with that tag is already in the manager,
     * nothing is shown, so repeated calls do not stack dialogs.
     */
    public void showDialog(FragmentManager manager) {
        final String fragmentName = getClass().getName();
        final Fragment fragment = manager.findFragmentByTag(fragmentName);
        if (fragment == null) {
            show(manager, fragmentName);
        }
    }

    @Override
    public void animateContinueButton() {
        // Fades the button to full opacity from whatever alpha it has at that moment.
        continueButton.animate().alpha(1);
    }
}
