/*
 * Runs the speed-guess lobby screen as a passive view for a presenter. Once the view exists, it
 * builds the presenter and the whole match-data chain, forwards lifecycle events and the play
 * click to the presenter, and draws whatever the presenter asks for. A players view and a
 * two-child switcher hold the visible state: child 0 is the play button state and child 1 is the
 * searching state. When a match arrives, a 1.5 second animation runs on the players view. If it
 * ends normally the presenter opens the game, and if it is cancelled the presenter resets the
 * lobby instead. Views are bound in onCreateView and unbound in onDestroyView, so the view
 * callbacks only work between those two calls.
 */
package com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.speedguess.repository.SpeedGuessCachingRepository;
import com.drabenex.pictionary.data.speedguess.repository.remote.SpeedGuessRemoteRepository;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.speedguess.usecase.SpeedGuessMatchRepository;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.repository.drawing.source.LocalDrawingProvider;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.speedguess.tracking.SpeedGuessResultTracker;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

public class NewGameSpeedGuessFragment extends Fragment implements NewGameSpeedGuessContract.NewGameSpeedGuessView {

    /**
     * Kept from the bind call so onDestroyView can clear the bound fields.
     */
    private Unbinder unbinder;
    /**
     * Created in onViewCreated and null before that, so every lifecycle callback that uses it
     * relies on that ordering.
     */
    private NewGameSpeedGuessContract.NewGameSpeedGuessPresenter presenter;

    @BindView(R.id.players_view)
    protected SpeedGuessPlayersView playersView;

    @BindView(R.id.button_play)
    protected Button buttonPlay;

    @BindView(R.id.switcher)
    protected ViewSwitcher viewSwitcher;

    @BindView(R.id.label_finding_opponent)
    protected TextView findingOpponentLabel;

    /**
     * The current endlessly repeating pulse on the searching label, held so it can be stopped.
     */
    private ObjectAnimator findingOpponentAnimator;

    /**
     * The last players animation, held so onPause can cancel it.
     */
    private ViewPropertyAnimator playersAnimator;

    public static NewGameSpeedGuessFragment newInstance() {
        return new NewGameSpeedGuessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_new_game_speed_guess, container, false);

        // Binding also attaches the play button's click listener, which calls
        // speedGuessButtonClicked.
        unbinder = ButterKnife.bind(this, layout);

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before showInitialState runs here and before onResume calls
        // onStart; it is rebuilt each time the view is recreated.
        setupPresenter();
        presenter.showInitialState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to the idle lobby every time the screen resumes, so returning never shows a stale
        // search.
        presenter.onStart();
        playersView.showPlayers();
    }

    @Override
    public void onPause() {
        // Cancelling triggers the listener's onAnimationCancel, which calls presenter.onRetry, so
        // a match found just before pausing resets the lobby instead of opening the game.
        if (playersAnimator != null) playersAnimator.cancel();
        // Disposes any pending match request so its result cannot reach the view while paused.
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pulse repeats forever, so it is stopped here before the label it animates is
        // unbound.
        if (findingOpponentAnimator != null) findingOpponentAnimator.cancel();
        unbinder.unbind();
    }

    @OnClick(R.id.button_play)
    public void speedGuessButtonClicked() {
        presenter.onPlay();
    }

    @Override
    public void addPlayer(BasicUser player) {
        playersView.setMyPlayer(player);
    }

    @Override
    public void showOpponent(BasicUser opponent) {

        playersView.setOpponentPlayer(opponent);

        // Each call installs a fresh listener with its own cancelled flag, so a cancel from an
        // earlier match cannot affect this one.
        playersAnimator = createPlayersAnimator();
        playersAnimator.start();
    }

    @Override
    public void resetPlayers() {
        playersView.resetOpponent();
    }

    @Override
    public void showFindingOpponent() {
        playersView.showOpponentAnimation();
        // Child 1 is the searching state; showPlayButton switches back to child 0.
        viewSwitcher.setDisplayedChild(1);

        // Stopping any earlier pulse first keeps repeated searches from stacking two endless
        // animators on the same label.
        if (findingOpponentAnimator != null) findingOpponentAnimator.cancel();
        // Fades alpha from 1 to 0 over 1000 ms and back again, so with REVERSE and INFINITE the
        // label pulses once every 2 seconds until cancelled.
        ObjectAnimator animation = ObjectAnimator.ofFloat(findingOpponentLabel, "alpha", 1f, 0f);
        animation.setDuration(1000);
        animation.setRepeatMode(ValueAnimator.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        findingOpponentAnimator = animation;
        animation.start();
    }

    @Override
    public void hideSearching() {
        playersView.hideOpponentAnimation();
        // clearAnimation stops only view Animations; the ObjectAnimator driving alpha has to be
        // cancelled separately below.
        findingOpponentLabel.clearAnimation();
        if (findingOpponentAnimator != null) findingOpponentAnimator.cancel();
        // The switcher is hidden rather than switched, so neither the button nor the label shows
        // while the opponent animation runs.
        viewSwitcher.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPlayButton() {
        // Visibility must be restored as well, because hideSearching leaves the switcher
        // INVISIBLE.
        viewSwitcher.setDisplayedChild(0);
        viewSwitcher.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void setupPresenter() {
        // The application's user session manager serves as the wallet facade; it supplies the
        // shown profile and the user id for remote requests.
        WalletFacade walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        presenter = new NewGameSpeedGuessPresenterImpl(this, walletFacade, createMatchUseCase(walletFacade),
                new LanguageSettings(getActivity()), ResourceProvider.getInstance(), new ActivityNavigator(getActivity()),
                new SpeedGuessResultTracker(getActivity()));
    }

    private SpeedGuessMatchRepository createMatchUseCase(WalletFacade walletFacade) {
        return new SpeedGuessMatchRepository(createMatchRepository(walletFacade), new LanguageSettings(getActivity()));
    }

    private SpeedGuessCachingRepository createMatchRepository(WalletFacade walletFacade) {
        SpeedGuessRemoteRepository cloudSource = createMatchDataSource(walletFacade);
        Context context = getActivity();
        // Combines the remote source with a local drawing provider backed by the database session
        // and files in the app cache directory.
        return new SpeedGuessCachingRepository(cloudSource,
                new LocalDrawingProvider(new DrawingLocalStore(new DaoSessionHolder(context),
                        context.getCacheDir(),
                        new DrawingConverter(new SegmentJsonConverter()),
                        new FileTextStorage(context.getCacheDir())
                ))
        );
    }

    private SpeedGuessRemoteRepository createMatchDataSource(WalletFacade walletFacade) {
        // The user id is read once here, when the presenter is built.
        return new SpeedGuessRemoteRepository(walletFacade.getUserId(), ServiceLocator.getSpeedGuessService());
    }

    private ViewPropertyAnimator createPlayersAnimator() {
        // Only a duration and a listener are set; the 1500 ms run is what delays opening the game
        // after the opponent appears.
        return playersView.animate().setDuration(1500).setListener(
                new AnimatorListenerAdapter() {

                    // Set when the animation is cancelled, so the game is not opened afterwards
                    boolean cancelled = false;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled animator still goes on to call onAnimationEnd, so the flag
                        // must be set here for that call to skip navigation.
                        this.cancelled = true;
                        presenter.onRetry();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only an uninterrupted run opens the game with the match the presenter
                        // stored.
                        if(!cancelled) presenter.navigateToGame();
                    }
                });
    }
}
