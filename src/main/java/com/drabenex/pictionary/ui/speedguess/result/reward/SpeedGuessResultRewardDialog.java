/*
 * Full-screen reward dialog for a won round. The constructor builds the presenter from the chest
 * and coin rewards, and onCreate binds the views and then starts it. The presenter pushes the
 * reward and prizes back through the View2 methods. Because the switch below returns false, the
 * simple presenter is chosen and no prize request is made. Continue asks the presenter to close,
 * dismissal reaches the listener given to newInstance, and onStop stops the presenter.
 */
package com.drabenex.pictionary.ui.speedguess.result.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.dialog.FullScreenDialog;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.rewards.progression.RewardAnimableView;
import com.drabenex.pictionary.ui.turnbased.guess.PrizeAdapter;
import com.drabenex.pictionary.ui.turnbased.guess.PrizeAnimationCallback;
import com.drabenex.pictionary.ui.turnbased.guess.RewardCollector;

import java.util.List;

public class SpeedGuessResultRewardDialog extends FullScreenDialog implements SpeedGuessResultContract.View2 {

    @BindView(R.id.rewards_view)
    protected RewardAnimableView rewardsView;
    @BindView(R.id.subtitle)
    protected TextView subtitleTextView;
    @BindView(R.id.reward_coins_animable_view)
    protected View coinsView;
    @BindView(R.id.chest_rewards)
    protected RecyclerView prizesRecyclerView;

    private SpeedGuessResultContract.Presenter presenter;
    private PrizeAdapter prizesAdapter;

    /**
     * Indices into the subtitle matrix: the chest state picks the row and the coins state picks
     * the column.
     */
    private final int noChestIndex = 0;
    private final int chestIndex = 1;

    private final int noCoinsIndex = 0;
    private final int coinsIndex = 1;

    /**
     * The presenter is created before any view is bound, so it must not touch the view until start
     * runs from onCreate.
     */
    private SpeedGuessResultRewardDialog(Context context, ChestReward chestReward, RewardCount coinReward) {
        super(context);
        setupPresenter(chestReward, coinReward);
    }

    public static SpeedGuessResultRewardDialog newInstance(Context context,
                                                           ChestReward chestReward,
                                                           RewardCount coinReward,
                                                           DialogInterface.OnDismissListener listener) {
        SpeedGuessResultRewardDialog instance = new SpeedGuessResultRewardDialog(context, chestReward, coinReward);
        // This listener runs on dismiss, which closeDialog triggers.
        instance.setOnDismissListener(listener);
        return instance;
    }

    private void setupPresenter(ChestReward chestReward, RewardCount coinReward) {
        if (shouldUseLegacyPresenter()) {
            presenter = new SpeedGuessResultRewardPresenter(this, chestReward, coinReward, createInteractor());
        } else {
            presenter = new SpeedGuessResultSimplePresenter(this, chestReward, coinReward);
        }
    }

    // The chest-opening presenter is currently switched off.
    private boolean shouldUseLegacyPresenter() {
        return false;
    }

    private RewardCollector createInteractor() {
        // The legacy presenter needs the application's wallet facade and the game service to
        // collect the chest reward.
        WalletFacade session = getPictionaryApplication().getUserSessionManager();
        return new RewardCollector(ServiceLocator.getGameService(), session);
    }

    private PictionaryApplication getPictionaryApplication() {
        // The cast assumes the application is a PictionaryApplication; any other class throws
        // ClassCastException.
        return (PictionaryApplication) getContext().getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before start, because the presenter's first call, showReward, writes
        // to rewardsView and the subtitle.
        setupViews();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here lets the legacy presenter dispose its pending reward request.
        presenter.stop();
    }

    private void setupViews() {
        setContentView(R.layout.dialog_speed_guess_result_reward);
        ButterKnife.bind(this);

        // Not cancelable, so neither back nor a tap outside dismisses it; only continue closes it.
        setCancelable(false);
        setupPrizes();
    }

    private void setupPrizes() {
        prizesAdapter = new PrizeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        prizesRecyclerView.setAdapter(prizesAdapter);
        prizesRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showPrizes(List<? extends Reward> prizes) {
        prizesRecyclerView.setVisibility(View.VISIBLE);
        // When a prize animation ends, the list scrolls one past it, so prize 2 ending scrolls to
        // position 3. When the next animation starts, the list scrolls back to the previous prize
        // index.
        prizesAdapter.showPrizes(prizes, new PrizeAnimationCallback() {
            @Override
            public void onPrizeAnimationEnd(int prizeIndex) {
                prizesRecyclerView.smoothScrollToPosition(prizeIndex + 1);
            }

            @Override
            public void onPrizeAnimationStart(int previousPrizeIndex) {
                prizesRecyclerView.smoothScrollToPosition(previousPrizeIndex);
            }
        });
    }

    @Override
    public void showReward(RoundReward roundReward) {
        rewardsView.showRewardResult(roundReward);
        showSubtitle(roundReward);
    }

    private void showSubtitle(RoundReward roundReward) {
        // A chest without coins gives row 1, column 0 and the turnbased_result_win text; neither
        // gives tb_result_win_nothing.
        int hasChest = roundReward.hasObtainedChest() ? chestIndex : noChestIndex;
        int hasCoins = roundReward.hasCoins() ? coinsIndex : noCoinsIndex;

        // The matrix is rebuilt on each call and maps all four chest and coin combinations to a
        // string resource.
        int[][] subtitles = createSubtitleMatrix();

        subtitleTextView.setText(subtitles[hasChest][hasCoins]);
    }

    private int[][] createSubtitleMatrix() {
        int dimentionX = 2;
        int dimentionY = 2;

        int[][] subtitles = new int[dimentionX][dimentionY];
        subtitles[noChestIndex][noCoinsIndex] = R.string.tb_result_win_nothing;
        subtitles[noChestIndex][coinsIndex] = R.string.tb_result_win_coins;
        subtitles[chestIndex][noCoinsIndex] = R.string.turnbased_result_win;
        subtitles[chestIndex][coinsIndex] = R.string.tb_result_win_chestcoins;

        return subtitles;
    }

    @OnClick(R.id.button_continue)
    public void continueButtonClicked() {
        presenter.onContinueClicked();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void removeTitle() {
        // Only the coins view is hidden.
        coinsView.setVisibility(View.GONE);
    }

    @Override
    public void setFullScreen() {
        // Only the subtitle is hidden; the window itself is not changed here.
        subtitleTextView.setVisibility(View.GONE);
    }
}
