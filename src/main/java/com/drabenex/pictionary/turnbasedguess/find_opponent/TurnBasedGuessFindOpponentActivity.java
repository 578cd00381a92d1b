/*
 * Runs the screen where a player starts a search for a turn-based guess opponent, passing clicks
 * and lifecycle events to a presenter and drawing whatever the presenter asks for through the
 * contract's View methods. onCreate binds the views, builds the presenter with the chosen
 * language, sets up the toolbar and header, and keeps the screen awake until onDestroy releases
 * the lock. While searching, a repeating fade runs on the label. When a match arrives, a 1500 ms
 * animation of the players view ends by handing the match id back to the presenter unless it was
 * cancelled. Both animators are kept in fields so that pause and destroy can stop them.
 */
package com.drabenex.pictionary.turnbasedguess.find_opponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.turnbasedguess.CreateMatchAction;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessNavigator;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessTracker;
import com.drabenex.pictionary.ui.ImmersiveActivity;
import com.drabenex.pictionary.ui.ScreenWakeLock;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

public class TurnBasedGuessFindOpponentActivity extends ImmersiveActivity
        implements TurnBasedGuessFindOpponentContract.View {

    protected @BindView(R.id.players_view)
    SpeedGuessPlayersView playersView;
    protected @BindView(R.id.switcher)
    ViewSwitcher viewSwitcher;
    protected @BindView(R.id.label_finding_opponent)
    View findingOpponentLabel;
    protected @BindView(R.id.toolbar)
    SpeedGuessToolbar toolbar;
    protected @BindView(R.id.header_title)
    TextView headerTitle;
    protected @BindView(R.id.shield)
    ImageView shield;

    private TurnBasedGuessFindOpponentContract.Presenter presenter;
    /**
     * Set only by animateMatchFound, so it stays null until a match is found; that is why onPause
     * and onDestroy check it for null.
     */
    private ViewPropertyAnimator playersAnimator;
    /**
     * Holds the current label fade so showSearching can replace it and hideSearching or onDestroy
     * can stop it.
     */
    private ObjectAnimator searchingAnimator;
    /**
     * Acquired at the end of onCreate and released in onDestroy, so the screen stays awake for
     * this activity's whole life.
     */
    private ScreenWakeLock searchLifecycle;

    /**
     * The language tag goes into the "language" extra that onCreate reads back; a null language
     * leaves the stored selection unchanged.
     */
    public static Intent createIntent(final Context context, final String language) {
        Intent intent = new Intent(context, TurnBasedGuessFindOpponentActivity.class);
        intent.putExtra("language", language);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        // initPresenter must run before setupToolbar and setupHeader, because the back listener
        // and the onViewReady call both use the presenter field.
        initPresenter(getIntent().getStringExtra("language"));
        setupToolbar();
        setupHeader();
        searchLifecycle = new ScreenWakeLock(this);
        searchLifecycle.acquire();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onViewStarted();
    }

    @Override
    protected void onPause() {
        // Cancelling here reports onMatchFoundAnimationCancelled. It also keeps the end callback
        // from sending the match id to the presenter.
        if (playersAnimator != null) {
            playersAnimator.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The label fade repeats without end, so it stops only when it is cancelled here or in
        // hideSearching.
        if (searchingAnimator != null) {
            searchingAnimator.cancel();
        }
        // A search that ends after the pause of a closing screen must not open its match.
        if (playersAnimator != null) {
            playersAnimator.cancel();
        }
        presenter.onViewDestroyed();
        searchLifecycle.release();
        super.onDestroy();
    }

    private void bindViews() {
        setContentView(R.layout.activity_speed_guess_find_opponent);
        ButterKnife.bind(this);
    }

    private void initPresenter(final String language) {
        // The session manager is what the presenter receives as its wallet dependency.
        WalletFacade gameDependencies = ((PictionaryApplication) getApplication()).getUserSessionManager();
        LanguageSettings languageSettings = new LanguageSettings(this);
        // Only a non-null extra changes the saved language; this same LanguageSettings instance is
        // then handed to CreateMatchAction.
        if (language != null) {
            languageSettings.setSelectedLanguage(Language.get(language));
        }
        presenter = new TurnBasedGuessFindOpponentPresenter(this,
                                new CreateMatchAction(languageSettings, ServiceLocator.getGameService()),
                                gameDependencies,
                                ResourceProvider.getInstance(),
                                new TurnBasedGuessNavigator(this),
                                new TurnBasedGuessTracker(this));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.new_game);
        // The toolbar's back arrow goes through the presenter instead of finishing the activity
        // directly.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackClicked());
        toolbar.showNavigationIcon();
    }

    private void setupHeader() {
        shield.setImageResource(R.drawable.shield_tbguess);
        headerTitle.setText(R.string.pic_mode_05);
        // Called last in setup, so the presenter can draw into views that are already bound and
        // configured.
        presenter.onViewReady();
    }

    @Override
    public void setPlayers(BasicUser myPlayer) {
        playersView.setMyPlayer(myPlayer);
    }

    @Override
    public void animateMatchFound(BasicUser opponent, final long matchId) {
        playersView.setOpponentPlayer(opponent);
        // Animates the players view for 1500 ms and keeps the animator in playersAnimator so that
        // onPause and onDestroy can cancel it.
        playersAnimator = playersView.animate().setDuration(1500).setListener(new AnimatorListenerAdapter() {

            // An Android animator calls onAnimationEnd after onAnimationCancel as well, so this
            // flag is what keeps a cancelled run from reporting the match id.
            boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                presenter.onMatchFoundAnimationCancelled();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    presenter.onMatchFoundAnimationEnded(matchId);
                }
            }
        });
        playersAnimator.start();
    }

    @Override
    public void showSearching() {
        playersView.showOpponentAnimation();
        // Shows the switcher's second child (index 1), which is its searching state.
        viewSwitcher.setDisplayedChild(1);
        // Fades the label from alpha 1 to 0 over 1000 ms and back, until hideSearching or
        // destroy. For example, it is hidden at 1 s and fully shown again at 2 s.
        if (searchingAnimator != null) {
            // Cancelling any earlier fade first keeps repeated calls from stacking two animators
            // on the same alpha property.
            searchingAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(findingOpponentLabel, "alpha", 1f, 0f);
        animator.setDuration(1000);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        searchingAnimator = animator;
        animator.start();
    }

    @Override
    public void hidePlayers() {
        playersView.resetOpponent();
    }

    @Override
    public void hideSearching() {
        playersView.hideOpponentAnimation();
        // clearAnimation affects only view Animations; the ObjectAnimator is cancelled separately
        // below, and the field is cleared so that onDestroy skips it.
        findingOpponentLabel.clearAnimation();
        if (searchingAnimator != null) {
            searchingAnimator.cancel();
            searchingAnimator = null;
        }
        // INVISIBLE rather than GONE hides the whole switcher but keeps its layout space.
        viewSwitcher.setVisibility(View.INVISIBLE);
    }

    /**
     * Reached through the binding class's debounced click listener.
     */
    @OnClick(R.id.button_find_opponent)
    public void findOpponentButtonClicked(){
        presenter.onFindOpponentClicked();
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
