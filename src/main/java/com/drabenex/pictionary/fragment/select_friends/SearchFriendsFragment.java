/*
 * Lets the user search for an opponent, pick one from a grid and start a match, acting as the view
 * side of SearchFriendsPresenter. User input is forwarded to the presenter: typing, submitting,
 * focus changes, opponent taps, button clicks, activity results and back presses. The presenter
 * calls back through the SearchFriendsActions methods to switch between initial, searching,
 * loading and empty states. The presenter is built from services reached through the activity, its
 * subscriptions start in onResume and are disposed in onPause, and the grid pages through
 * EndlessRecyclerView's load-more callback.
 */
package com.drabenex.pictionary.fragment.select_friends;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.OpponentsAdapter;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.fragment.select_friends.strategy.SearchStrategyFactory;
import com.drabenex.pictionary.fragment.state.Condition;
import com.drabenex.pictionary.recycler.EndlessRecyclerView;
import com.drabenex.pictionary.recycler.decoration.VerticalSpacingDecoration;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.search_friends.datasource.RemoteMatchService;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.new_game.AppInviteManager;
import com.drabenex.pictionary.view.UnderlinedSearchBar;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.tools.widget.dialog.MessageDialog;
import com.drabenex.tools.widgetv2.CustomFontButton;

import java.util.List;

public class SearchFriendsFragment extends BaseFragment<SearchFriendsPresenter> implements Condition, SearchFriendsActions {

    @BindView(R.id.fragment_search_friends_search_view)
    protected UnderlinedSearchBar mSearchView;

    /**
     * Used twice: as the grid's span count and as an argument to the recycler's start call.
     */
    @BindInt(R.integer.friends_search_column_count)
    protected int mColumnCount;

    @BindDimen(R.dimen.spacing_medium)
    protected int mVerticalDecorationSpacing;

    @BindView(R.id.fragment_search_recycler)
    protected EndlessRecyclerView mOpponentsRecyclerView;

    @BindView(R.id.tb_start_game_button)
    protected CustomFontButton startGameButton;

    @BindView(R.id.invite_facebook_friend_button)
    protected View inviteFacebookButton;

    @BindView(R.id.fragment_search_friends_root)
    protected View mRootView;

    @BindView(R.id.ephemeral_container)
    protected View ephemeralView;

    private SearchFocusListener listener;
    /**
     * Created in initViews; the clear, append and selection methods below assume it exists.
     */
    private OpponentsAdapter opponentsAdapter;

    /**
     * Not final: onReady registers whatever this field holds at that moment, and
     * showNoFriends replaces it with emptyTextWatcher.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getPresenter().onSearchTextChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Does nothing on any callback; showNoFriends assigns it to searchTextWatcher.
     */
    private final TextWatcher emptyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    public SearchFriendsPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with disposeSubscriptions in onPause, so each resume starts a fresh set of
        // subscriptions.
        getPresenter().initialize();
    }

    @Override
    public void onPause() {
        // Disposed while the fragment is still resumed, before super.onPause runs.
        getPresenter().disposeSubscriptions();
        super.onPause();
    }

    public static SearchFriendsFragment newInstance(SearchFocusListener searchFocusListener) {
        // The listener lives only in a field, so an instance built any other way has none until
        // setListener is called; the focus callback in onReady skips it when null.
        SearchFriendsFragment fragment = new SearchFriendsFragment();
        fragment.setListener(searchFocusListener);
        return fragment;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        opponentsAdapter = new OpponentsAdapter(new OpponentsAdapter.OpponentSelectionListener() {
            @Override
            public void onOpponentSelected(PlayerPopulable player) {
                // The presenter records the choice first, then focus leaves the search bar and the
                // keyboard is hidden, which also reapplies the full-screen flags.
                getPresenter().setSelectedOpponent(player);

                mSearchView.clearFocus();
                hideKeyboard();
            }

            @Override
            public void onSelectionCleared() {
                getPresenter().clearSelectedOpponent();
            }
        });

        // For example, with a column count of 3 opponents fill rows of three cells, scrolling
        // vertically and not reversed.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), mColumnCount, GridLayoutManager.VERTICAL,
                false);
        mOpponentsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(mVerticalDecorationSpacing));
        mOpponentsRecyclerView.setAdapter(opponentsAdapter);
        mOpponentsRecyclerView.setLayoutManager(mLayoutManager);
        // Passes the same column count along with a callback that asks the presenter for the next
        // page; setLoadMoreEnabled and finishLoading later switch paging on or off and close a
        // load.
        mOpponentsRecyclerView.start(false, () -> getPresenter().onLoadMore(), mColumnCount);
    }

    @OnClick(R.id.invite_facebook_friend_button)
    protected void inviteFacebook() {
        getPresenter().onFacebookLoginRequested();
    }

    @OnClick(R.id.tb_start_game_button)
    protected void onStartGame() {
        // Read fresh on each click, so the match uses whatever language is saved at that moment.
        LanguageSettings languageSettings = new LanguageSettings(getContext());
        getPresenter().startMatchWithLanguage(languageSettings.getSelectedLanguage());
    }

    @Override
    public void hideMatchLoading() {
        startGameButton.setEnabled(true);
    }

    @Override
    public void showMatchLoading() {
        // The button stays disabled while a match is being created, blocking repeat taps until
        // hideMatchLoading enables it again.
        startGameButton.setEnabled(false);
    }

    private void hideKeyboard() {
        // Needs an attached activity; the search bar's window token identifies the window whose
        // keyboard is closed.
        InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        applyImmersiveMode();
    }

    private void applyImmersiveMode() {
        // Builds the flag set in layers: low profile and hidden navigation, then the stable
        // full-screen layout flags, then immersive mode where the API level allows it.
        int immersiveFlags = withImmersiveFlags(withLayoutFullscreenFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(immersiveFlags);
    }

    private int withLayoutFullscreenFlag(int immersiveFlags) {
        // The LAYOUT_ flags lay content out as if the status and navigation bars were absent, and
        // FULLSCREEN hides the status bar.
        return immersiveFlags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    private int withImmersiveFlags(int immersiveFlags) {
        // SYSTEM_UI_FLAG_IMMERSIVE exists from KitKat on; older devices get the same flags without
        // it, and there the hidden navigation bar returns on the first touch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return immersiveFlags | View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        return immersiveFlags;
    }

    public SearchFriendsPresenter buildPresenter() {
        FragmentActivity activity = getActivity();
        GameService gameService = ServiceLocator.getGameService();
        // One RemoteMatchService backs both match use cases, so classic and random matches go
        // through the same GameService.
        RemoteMatchService remoteMatchService = new RemoteMatchService(gameService);

        // The session manager from getInjector is passed both to the presenter and to
        // SearchStrategyFactory.
        return new SearchFriendsPresenter(this, getInjector(), new DaoSessionHolder(activity), new AppInviteManager(this),
                new AnalyticsTracker(), new LanguageSettings(activity), new SearchStrategyFactory(getInjector()),
                new CreateClassicMatchUseCase(remoteMatchService), new CreateRandomMatchUseCase(remoteMatchService),
                new ActivityNavigator(activity));
    }

    private WalletFacade getInjector() {
        // Casts the application to PictionaryApplication, so it fails with a ClassCastException
        // under any other Application class, and with a NullPointerException while detached.
        return ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
    }

    public void setListener(SearchFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling so the presenter sees every result this fragment
        // receives.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Focus changes go both to the outside listener, if there is one, and to the presenter,
        // which receives hasFocus through setDismissOnBack.
        mSearchView.setSearchFocusListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onSearchFocusChanged(hasFocus);
            }
            getPresenter().setDismissOnBack(hasFocus);
        });

        mSearchView.addTextWatcher(searchTextWatcher);
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            // Only Done and Search submit; returning true consumes those actions, while any other
            // action returns false and gets the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(v);
                getPresenter().onSearchSubmitted(v.getText().toString());
                return true;
            }
            return false;
        });
        // Tapping the cross hands control to the presenter's onViewDestroyed.
        mSearchView.setCrossOnClickListener(v -> getPresenter().onViewDestroyed());
    }

    public interface SearchFocusListener {
        void onSearchFocusChanged(boolean hasFocus);
    }

    @Override
    public void showInitialState() {
        // The initial state hides the cross and shows the invite button; showSearchingState does
        // the exact inverse.
        mSearchView.hideCrossButton();
        inviteFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchingState() {
        mSearchView.showCrossButton();
        inviteFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void setLoadMoreEnabled(boolean loadingEnabled) {
        mOpponentsRecyclerView.setEndlessEnabled(loadingEnabled);
    }

    @Override
    public void finishLoading() {
        mOpponentsRecyclerView.finishLoading();
    }

    /**
     * Shows the search bar's progress indicator.
     */
    @Override
    public void showLoading() {
        mSearchView.showProgress();
    }

    @Override
    public void hideLoading() {
        // Replaces the progress indicator shown by showLoading with the search icon.
        mSearchView.showSearchIcon();
    }

    @Override
    public void clearOpponents() {
        opponentsAdapter.clearOpponents();
    }

    @Override
    public void clearSearchText() {
        // Clearing the text is followed by moving focus away, which also hides the keyboard.
        mSearchView.clearText();
        clearSearchFocus();
    }

    @Override
    public void clearSearchFocus() {
        hideSoftKeyboard(mSearchView.getSearchEditText());
        // In touch mode a view must be focusable in touch mode to take focus, so the root is made
        // so before requestFocus pulls focus off the search field.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
    }

    @Override
    public void showNotAllowedMessage() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        MessageDialog dialog = DialogFactory.randomMatchNotAllowedDialog(fragmentManager);

        // The factory may return null, and then nothing is shown.
        if (dialog != null) {
            dialog.show(fragmentManager, DialogFactory.newRandomMatchNotAllowedDialogTag);
        }
    }

    @Override
    public void notifyOpponentsChanged() {
        // Only the selection is reset; the list contents stay as they are.
        opponentsAdapter.clearSelection();
    }

    /**
     * Appends, like appendOpponents. For a fresh list, clearOpponents must run first.
     */
    @Override
    public void setOpponents(List<PlayerPopulable> players) {
        opponentsAdapter.addOpponents(players);
    }

    @Override
    public void appendOpponents(List<PlayerPopulable> players) {
        opponentsAdapter.addOpponents(players);
    }

    @Override
    public boolean isSatisfied() {
        // Delegates to the presenter's onBackPressed, whose result becomes this condition's
        // answer.
        return getPresenter().onBackPressed();
    }

    @Override
    public void showNoFriends() {
        searchTextWatcher = emptyTextWatcher;
        // The list, search bar and invite button are all hidden, leaving the empty-state container
        // as the only visible part.
        mOpponentsRecyclerView.setVisibility(View.GONE);
        mSearchView.setVisibility(View.GONE);
        inviteFacebookButton.setVisibility(View.GONE);
        ephemeralView.setVisibility(View.VISIBLE);
    }
}
