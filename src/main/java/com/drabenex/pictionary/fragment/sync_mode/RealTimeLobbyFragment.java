/*
 * Runs the real-time lobby screen as the view half of a presenter pair. It builds a
 * LobbyPresenterImpl from application services, forwards the find-players tap and the stop signal
 * to it, and redraws itself when the presenter calls the show methods. Four avatar slots with
 * matching name labels hold the local player in slot 0 and placeholders or opponents in the rest.
 * A pulsing waiting indicator and a fading versus image mark the searching, waiting and
 * match-found states. initViews must run before any show method, because it fetches the session
 * and creates the animator those methods use.
 */
package com.drabenex.pictionary.fragment.sync_mode;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.drabenex.gamescommon.UserInfo;
import com.drabenex.pictionary.Dialogs;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.view.PlayerAvatarView;

import java.util.List;

public class RealTimeLobbyFragment extends BaseFragment<RealTimeLobbyContract.LobbyPresenter>
        implements RealTimeLobbyContract.LobbyView {

    /**
     * Created once in initViews and then only started and cancelled, never rebuilt.
     */
    private ObjectAnimator waitingAnimator;

    @BindView(R.id.llWaiting)
    protected View waitingView;

    @BindView(R.id.ivVersus)
    protected ImageView ivVersus;

    @BindView(R.id.fragment_real_time_lobby_find_players)
    protected TextView tvFindPlayers;

    @BindViews({R.id.avatar1, R.id.avatar2, R.id.avatar3, R.id.avatar4})
    protected List<PlayerAvatarView> avatarViews;

    @BindViews({R.id.avatarname1, R.id.avatarname2, R.id.avatarname3, R.id.avatarname4})
    protected List<TextView> avatarNames;

    /**
     * Source of the local player shown in slot 0; null until initViews runs.
     */
    private WalletFacade session;

    @Override
    public RealTimeLobbyContract.LobbyPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onStop() {
        // Search is stopped each time the fragment stops, before the superclass handles the stop.
        getPresenter().stopSearching();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The animator repeats without end, so it is cancelled before the views are torn down.
        stopWaitingAnimation();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_time_lobby;
    }

    @Override
    public void initViews() {
        // Must be assigned before resetOpponentSlots, which reads it through showLocalPlayer.
        session = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        setupWaitingAnimation();
        ivVersus.setVisibility(View.INVISIBLE);
        resetOpponentSlots();
    }

    @Override
    public void onReady() {

    }

    public RealTimeLobbyContract.LobbyPresenter buildPresenter() {
        PictionaryApplication application = (PictionaryApplication) getActivity().getApplication();
        GameService2 gameService = application.getGameService();
        final ResourceProvider resourceProvider = ResourceProvider.getInstance();
        // The numeric user ID is passed to the presenter as a string, so 42 becomes "42".
        String localPlayerId = String.valueOf(application.getUserSessionManager().getUserId());
        return new LobbyPresenterImpl(this, gameService, localPlayerId,
                getActivity(), resourceProvider, new PlayerRepository(new AnalyticsTracker()));
    }

    @OnClick(R.id.fragment_real_time_lobby_find_players)
    public void findPlayers() {
        getPresenter().findPlayers();
    }

    @Override
    public void showSearching() {
        // Idle state: placeholders are restored, the pulse stops, the find button is shown, and
        // the waiting indicator and versus image are hidden.
        resetOpponentSlots();
        stopWaitingAnimation();
        ivVersus.setVisibility(View.INVISIBLE);
        tvFindPlayers.setVisibility(View.VISIBLE);
        waitingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWaiting() {
        // Placeholders are reset while the find button gives way to the pulsing waiting indicator.
        resetOpponentSlots();
        tvFindPlayers.setVisibility(View.INVISIBLE);
        waitingView.setVisibility(View.VISIBLE);
        startWaitingAnimation();
    }

    @Override
    public void showTimeoutError() {
        // Each error first returns the screen to the idle state and then shows its dialog; timeout
        // and server errors share the generic error dialog.
        showSearching();
        Dialogs.createErrorDialog(getContext()).show();
    }

    @Override
    public void showNetworkError() {
        showSearching();
        Dialogs.createNetworkErrorDialog(getContext()).show();
    }

    @Override
    public void showServerError() {
        showSearching();
        Dialogs.createErrorDialog(getContext()).show();
    }

    @Override
    public <T extends UserInfo> void showOpponents(List<T> opponents) {
        // Slot i shows opponents[i] with name label i, so the list may hold at most four entries,
        // one per bound slot. Slot 0 is overwritten too, so the first entry replaces the local
        // player there. The entry matching the session user ID is highlighted and labelled with
        // the "you" string; the others show their names.
        resetOpponentSlots();
        for (int i = 0; i < opponents.size(); i++) {
            UserInfo opponent = opponents.get(i);
            avatarViews.get(i).showUser(opponent);
            if (isCurrentPlayer(opponent)) {
                avatarViews.get(i).highlight();
                avatarNames.get(i).setText(R.string.you);
            } else {
                avatarViews.get(i).removeHighlight();
                avatarNames.get(i).setText(opponent.getName());
            }
        }
    }

    private <T extends UserInfo> boolean isCurrentPlayer(T opponent) {
        // Matches on user ID against the session's current user.
        return opponent.getId() == ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager().getUserId();
    }

    @Override
    public <T extends UserInfo> void showMatchFound(List<T> myTeam, List<T> enemyTeam) {
        // Ends the waiting state, then fades in the versus image and fades out every name label.
        stopWaitingAnimation();
        waitingView.setVisibility(View.INVISIBLE);
        animateVersus();
        animateNames(false);
    }

    private void setupWaitingAnimation() {
        // Alpha pulses from 1.0 down to 0.1 over 1500 ms and back, forever, so one full pulse
        // lasts 3000 ms.
        waitingAnimator = ObjectAnimator.ofFloat(waitingView, "alpha", 1.0f, 0.1f);
        waitingAnimator.setDuration(1500).setRepeatMode(ObjectAnimator.REVERSE);
        waitingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void resetOpponentSlots() {
        showLocalPlayer();
        // Slots 1 and up become unhighlighted random placeholders labelled "..."; alpha is reset
        // because animateNames can leave labels at 0.
        for (int i = 0; i < avatarViews.size() && i < avatarNames.size(); i++) {
            if (i != 0) {
                avatarViews.get(i).showRandomOpponent();
                avatarViews.get(i).removeHighlight();
                avatarNames.get(i).setText("...");
                avatarNames.get(i).setAlpha(1.0f);
            }
        }
    }

    private void showLocalPlayer() {
        // Slot 0 shows the session's user, highlighted, with the "you" label at full opacity.
        avatarViews.get(0).showUser(session.getPopulableUser());
        avatarViews.get(0).highlight();
        avatarNames.get(0).setText(R.string.you);
        avatarNames.get(0).setAlpha(1.0f);
    }

    private void startWaitingAnimation() {
        waitingAnimator.start();
    }

    private void stopWaitingAnimation() {
        // cancel leaves the indicator at whatever alpha it had reached mid-pulse.
        waitingAnimator.cancel();
    }

    private void animateVersus() {
        // Alpha is zeroed before the view becomes visible so it does not flash at full opacity.
        // After a 1000 ms delay it fades in over 1000 ms, so it is fully shown 2000 ms after the
        // call.
        ivVersus.setAlpha(0.0f);
        ivVersus.setVisibility(View.VISIBLE);
        ObjectAnimator versusAnimaton = ObjectAnimator.ofFloat(ivVersus, "alpha", 0.0f, 1.0f);
        versusAnimaton.setStartDelay(1000);
        versusAnimaton.setDuration(1000);
        versusAnimaton.start();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void animateNames(boolean isInitialTeams) {
        // With isInitialTeams true each label fades from 0 to 1, with false from 1 to 0; all
        // labels animate together over 1000 ms.
        for (TextView textView : avatarNames) {
            ObjectAnimator nameAnimation = ObjectAnimator.ofFloat(textView, "alpha",
                    isInitialTeams ? 0 : 1, isInitialTeams ? 1 : 0);
            nameAnimation.setDuration(1000);
            nameAnimation.start();
        }
    }
}
