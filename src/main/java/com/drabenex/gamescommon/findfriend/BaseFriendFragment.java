/*
 * Shared base for friend-list screens: it binds a list with two header rows, a search field and a
 * clear-filter button, and keeps a FriendsAdapter in step with friends from the FriendsManager
 * loader and with suggested-opponent results fetched in the background. Typing filters the adapter
 * at once and, after a half-second pause, queries the data source remotely, appending what comes
 * back. Subclasses supply the adapter and the three mappers that turn loader data, search results
 * and recent searches into User lists. setupList needs the views bound in onViewCreated, and
 * onResume and the text watcher need the adapter and handler that setupList creates. Friend-list
 * reloads that arrive while a search query is active are deferred through pendingRefresh.
 */
package com.drabenex.gamescommon.findfriend;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.datasource.dto.SuggestedOpponentDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserListDTO;
import com.drabenex.gamescommon.mapping.users.UserMapper;
import com.drabenex.gamescommon.user.search.User;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.quickreturn.listeners.QuickReturnScrollListener;
import com.drabenex.tools.navigation.BaseFragment;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.utils.KeyboardUtils;
import com.drabenex.utils.Logger;

import java.util.List;

/**
 * Friend change callbacks from the data source reach this fragment only between onResume and
 * onPause; loaded friend lists come back through onFriendsLoaded.
 */
public abstract class BaseFriendFragment<T> extends BaseFragment<T>
		implements AbusiveReportDataSource.FriendsDataSourceListener, FriendsManager.FriendsListListener {

	protected SocialManager socialManager;
	protected View searchPanel;
	protected EditText searchField;
	protected ListView listView;
	protected FacebookManager facebookHelper;
	protected FriendsManager loader;
	protected LoginDataSource session;
	protected RecentlySearchedStore recentlySearched;
	protected AbusiveReportDataSource dataSource;
    protected QuickReturnScrollListener quickReturnListener;
	protected View clearFilterButton;

    protected FriendsAdapter adapter;
    protected View emptyGuestView;
    protected AppSettingsStore preferences;
    /**
     * At most one suggested-opponent task is live; each new search cancels the previous one if it
     * has not finished.
     */
    private AsyncAction<FragmentActivity, SuggestedOpponentDTO> suggestedTask;
    /**
     * Pending debounce job on handler, kept so the next keystroke can remove it.
     */
    private Runnable searchRunnable;
    /**
     * Created in setupList on the calling thread, so posted search jobs run on that thread.
     */
    private Handler handler;
    /**
     * Set when friends change during an active search; consumed by the next onResume, text change
     * or cancelSearch, which clear it.
     */
    private boolean pendingRefresh = false;
    /**
     * One-shot guard: cancelSearch sets it just before clearing the field so the resulting
     * afterTextChanged returns without searching.
     */
    private boolean suppressSearch = false;
    protected View emptyFacebookView;
    private View facebookHeader;

    @Override
	public void onResume() {
		super.onResume();
        dataSource.addFriendsListener(this);
		hideKeyboard();
        clearFilterButton.setVisibility(View.GONE);
        // Because of the OR, a loaded loader always triggers a refresh here, and a deferred
        // refresh is applied even if loading has not finished.
        if (pendingRefresh || loader.isLoaded()) {
            pendingRefresh = false;
            refreshFriendList();
        }

        // Text left in the field keeps the clear button and focus; with no text, a filter still
        // active on the adapter is cleared.
        if(!TextUtils.isEmpty(searchField.getText().toString())){
            clearFilterButton.setVisibility(View.VISIBLE);
            searchField.requestFocus();
        }else{
            if(adapter.isFiltering()) {
                clearFilterButton.setVisibility(View.VISIBLE);
                adapter.clearSearch();
            }
        }

	}

    @Override
	public void onPause() {
		super.onPause();
        // Pairs with the addFriendsListener call in onResume; onDestroyView removes the listener
        // again.
        dataSource.removeFriendsListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Every later step (setupList, the listeners, onResume) depends on these lookups.
		listView = (ListView) view.findViewById(R.id.friend_list);
		searchPanel = view.findViewById(R.id.searchPanel);
		searchField = (EditText) view.findViewById(R.id.searchField);
        clearFilterButton = view.findViewById(R.id.clearFilterButton);
        emptyGuestView = view.findViewById(R.id.emptyGuest);
        emptyFacebookView = view.findViewById(R.id.emptyFacebook);
    }
	
	/**
	 * Both header rows are added before setAdapter, the order ListView requires for header views
	 * on older platforms.
	 */
	protected void setupList() {

		// An invisible header row inflated from the search item layout takes up room at the top of
		// the list without showing anything.
		View spaceHeaderView = getActivity().getLayoutInflater().inflate(
                R.layout.search_item_list_layout, listView, false);
		spaceHeaderView.setVisibility(View.INVISIBLE);
        listView.addHeaderView(spaceHeaderView);

        facebookHeader = getActivity().getLayoutInflater().inflate(
                R.layout.facebook_item_list_layout, listView, false);
        // Tapping the header starts Facebook linking; on success the Facebook friends are reloaded
        // with this fragment as listener, while cancel and error do nothing.
        facebookHeader.findViewById(R.id.facebook_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialManager.linkFacebook(getActivity(), new SocialManager.SocialCallback() {
                    @Override
                    public void onSuccess() {
                        loader.refreshFacebookFriends(getActivity(), BaseFriendFragment.this, true);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
        listView.addHeaderView(facebookHeader);
        // The header starts hidden; updateFacebookHeader decides later whether it is shown.
        hideFacebookHeader();

        handler = new Handler();

		searchField.addTextChangedListener(searchWatcher);
		searchField.setOnEditorActionListener(editorActionListener);
        searchField.setOnFocusChangeListener(focusListener);
        quickReturnListener = new QuickReturnScrollListener(searchPanel);
        listView.setOnScrollListener(quickReturnListener);
        // The adapter is created only once and reused if the view is rebuilt; createAdapter must
        // return a FriendsAdapter, otherwise a ClassCastException with its own message is thrown.
        if(adapter == null) {
            BaseAdapter adapter = createAdapter();
            try {
                this.adapter = (FriendsAdapter) adapter;
            } catch (ClassCastException ex){
                throw new ClassCastException("BaseAdapter must extends class UserSectionAdapter.");
            }
        }
		listView.setAdapter(adapter);
        // Initial fill from whatever the loader holds now; getFriends also receives this fragment
        // as its listener.
        refreshFriends(loader.getFriends(this,getActivity()));
	}

    /**
     * Only the inner facebook_header view is hidden, so the header row itself stays in the list.
     */
    protected void hideFacebookHeader() {
        facebookHeader.findViewById(R.id.facebook_header).setVisibility(View.GONE);
    }

    /**
     * The header may appear only when there is no search query, no filter and an empty field. With
     * a Facebook id the linked state is checked: linked hides it, while cancel or error shows it
     * and tries the popup. Without an id it is shown under the same condition and the popup is
     * always tried.
     */
    private void updateFacebookHeader() {

        if (!TextUtils.isEmpty(session.getFacebookId())){
            if (!adapter.hasSearchQuery() && !adapter.isFiltering() && TextUtils.isEmpty(searchField.getText().toString())) {
                socialManager.checkFacebookLinked(getActivity(), new SocialManager.SocialCallback() {

                    @Override
                    public void onSuccess() {
                        hideFacebookHeader();

                    }

                    @Override
                    public void onCancel() {
                        facebookHeader.findViewById(R.id.facebook_header).setVisibility(View.VISIBLE);
                        showFacebookPopup();
                    }

                    @Override
                    public void onError() {
                        facebookHeader.findViewById(R.id.facebook_header).setVisibility(View.VISIBLE);
                        showFacebookPopup();
                    }
                });
            }else{
                hideFacebookHeader();
            }
        }else{
            if (!adapter.hasSearchQuery() && !adapter.isFiltering() && TextUtils.isEmpty(searchField.getText().toString())) {
                facebookHeader.findViewById(R.id.facebook_header).setVisibility(View.VISIBLE);
            }else{
                hideFacebookHeader();
            }
            showFacebookPopup();
        }

    }

    protected void showFacebookPopup() {
        // The preference makes the popup show at most once; the flag is stored right after the
        // dialog is shown, whatever the user picks, and only when the subclass allows it and the
        // adapter has rows.
        if (!preferences.getBoolean("facebook_popup_shown", false)){
            if (canShowFacebookPopup() && adapter != null && adapter.getCount() > 0){
                socialManager.showLinkFacebookDialog(getActivity(), new SocialManager.SocialCallback() {
                    @Override
                    public void onSuccess() {
                        loader.refreshFacebookFriends(getActivity(), BaseFriendFragment.this, true);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });
                preferences.setBoolean("facebook_popup_shown", true);
            }
        }
    }

    protected abstract boolean canShowFacebookPopup();

    protected View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focusing an empty search switches the list to recent searches and turns the panel
            // background white.
            if(hasFocus && !adapter.hasSearchQuery()) {
                clearFilterButton.setVisibility(View.VISIBLE);
                updateListWithFilter();
                searchPanel.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    };

    /**
     * Recent searches are mapped by the subclass filter mapper and shown as filtered friends; the
     * Facebook header belongs only to the plain list, so it is hidden.
     */
    protected void updateListWithFilter() {
        UserMapper<UserListDTO> mapper = createFilterQuery();
        final List<User> friends = mapper.map(recentlySearched.getRecentList());
        if(adapter != null) {
            adapter.showFilteredFriends(friends);
        }
        hideFacebookHeader();
    }

    protected TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            Logger.debug("BaseFriend", "afterTextChanged");
            // The flag is reset here, so it skips exactly one text change.
            if(suppressSearch) {
                suppressSearch = false;
                return;
            }

            // A deferred friend refresh is applied before the new text is used.
            if (pendingRefresh || loader.isLoaded()) {
                pendingRefresh = false;
                refreshFriendList();
            }

            if (adapter == null || s == null) {
                return;
            }

            // Clearing the field while visible resets the search and goes back to the recent list;
            // any other text filters the adapter immediately and schedules the remote search.
            if (s.toString().equalsIgnoreCase("") && isVisible()) {
                adapter.resetSearch();
                updateListWithFilter();
            } else {
                hideFacebookHeader();
                clearFilterButton.setVisibility(View.VISIBLE);
                adapter.search(s.toString());

                // Example: typing a, ab, abc less than 500 ms apart removes each earlier job, so
                // only one remote search runs, 500 ms after the last key, and it reads s at run
                // time, that is, the field's text at that moment.
                if(searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }

                // Debounce the remote search while the user keeps typing
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        searchSuggestedOpponent(s.toString());
                    }
                };

                handler.postDelayed(searchRunnable, 500);
            }

        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                KeyEvent event) {
            // Any listed IME action or key condition runs the search, and the event is consumed
            // even when the query is blank.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || event.getAction() == KeyEvent.KEYCODE_DPAD_CENTER
                    || event.getAction() == KeyEvent.KEYCODE_ENTER
                    || event.getAction() == KeyEvent.KEYCODE_SEARCH
                    || event.getAction() == KeyEvent.ACTION_DOWN) {

                KeyboardUtils.hideSoftKeyboard(getActivity());
                // Trimmed, so whitespace-only input just hides the keyboard.
                String query = v.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    adapter.search(query);
                    searchSuggestedOpponent(query);
                }
                return true;
            }

            return false;

        }
    };
	
	/**
	 * Hides the panel passed in, which need not be the searchPanel field, and drops the adapter's
	 * search before resetting the field.
	 */
	protected void cancelSearch(View searchPanel) {
        Logger.debug("BaseFriend","cancelSearch");
        searchPanel.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.clearSearch();
        }

        hideKeyboard();
        // The flag is only cleared, because refreshFriendList at the end reloads the friends in
        // any case.
        if (pendingRefresh || loader.isLoaded()) {
            pendingRefresh = false;
        }

        // Must come before setText, otherwise clearing the text would reset the search and show
        // the recent list again.
        suppressSearch = true;
        searchField.setText("");

        // Runs after the field is emptied, since the header check requires empty text.
        updateFacebookHeader();
        refreshFriendList();
    }

	protected void hideKeyboard() {
        if(searchField != null) {
            searchField.clearFocus();
            KeyboardUtils.hideKeyboard(getActivity(), searchField.getWindowToken());
        }
    }

	/**
	 * Refresh maps loader data, append maps suggested-opponent results and filter maps the
	 * recent-search list; their type parameters are per method and hide the class's T.
	 */
	protected abstract <T> UserMapper<T> createRefreshQuery();
    protected abstract <T> UserMapper<T> createAppendQuery();
    protected abstract <T> UserMapper<T> createFilterQuery();

    public abstract BaseAdapter createAdapter();
	
	/**
	 * Returns early once the view is gone, so late loader callbacks do not touch the list. With a
	 * search query active, refreshFriends updates the adapter alongside the search; otherwise
	 * setFriends replaces the list.
	 */
	protected <T> void refreshFriends(T users) {
        if(this.getView() == null){
            return;
        }

        UserMapper<T> query = createRefreshQuery();
        final List<User> list = query.map(users);

        if(adapter.hasSearchQuery()) {
            adapter.refreshFriends(list);
        } else {
            adapter.setFriends(list);
        }

        adapter.notifyDataSetChanged();
        updateFacebookHeader();
        updateEmptyBackground();
    }

    protected void refreshFriendList() {
        Logger.debug("BaseFriend","refreshListFriend");
        refreshFriends(loader.getFriends(this, getActivity()));
        updateEmptyBackground();
    }

    protected <T> void addFriendsToList(T users, boolean clean) {
        UserMapper<T> query = createAppendQuery();
        final List<User> list = query.map(users);
        adapter.addSearchResults(list);
    }

    /**
     * The loader is told to refresh either way; during a search the reload waits in pendingRefresh
     * so search results are not replaced, otherwise it happens at once.
     */
    @Override
    public void onFriendAdded(Long facebookId) {
        Logger.info("BaseFriendsFragment", "onFriendAdded called");
        loader.requestRefresh();
        if(adapter == null || adapter.hasSearchQuery()) {
            pendingRefresh = true;
        } else {
            refreshFriendList();
        }
    }

    @Override
    public void onFriendRemoved(Long facebookId) {
        Logger.info("BaseFriendsFragment", "onFriendRemoved called");
        loader.requestRefresh();
        if(adapter == null || adapter.hasSearchQuery()){
            pendingRefresh = true;
        } else {
            refreshFriendList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataSource.removeFriendsListener(this);
    }

    /**
     * The previous unfinished task is cancelled so its result cannot append stale rows. A new task
     * is always built, but it runs only with an attached activity and a signed-in session. Its
     * result is appended through the append mapper.
     */
    protected void searchSuggestedOpponent(final String query) {
        if(suggestedTask != null && !suggestedTask.isFinished()) {
            suggestedTask.cancel();
        }

        suggestedTask = new AsyncAction<FragmentActivity, SuggestedOpponentDTO>() {
            @Override
            public Object doInBackground() throws Exception {
                return loadSuggestedOpponent();
            }

            public SuggestedOpponentDTO loadSuggestedOpponent() throws Exception {
                return dataSource.getSuggestedOpponent(query);
            }

            @Override
            protected void onPostExecute(FragmentActivity fragment, SuggestedOpponentDTO result) {
                super.onPostExecute(fragment, result);
                addFriendsToList(result, false);
            }
        };

        if(getActivity() != null && session.isSignedIn()){
            suggestedTask.execute(getActivity());
        }
    }

    /**
     * The empty-list background is used only when isFriendListEmpty holds; otherwise the panel
     * stays white.
     */
    protected void updateEmptyBackground() {
    	if(isFriendListEmpty()) {
            searchPanel.setBackgroundColor(getResources().getColor(R.color.background_empty_list));
    	} else {
            searchPanel.setBackgroundColor(getResources().getColor(R.color.white));
    	}
    }

	/**
	 * Empty only when there is an adapter, no search query, and a non-null loader list with no
	 * entries; a null list counts as not empty.
	 */
	private boolean isFriendListEmpty() {
		List<UserDTO> friends = loader.getFriends(this,getActivity()).getList();
		return  (adapter != null && !adapter.hasSearchQuery() &&
				friends != null && (friends.isEmpty()));
	}

    /**
     * Loader data goes through refreshFriends, which ignores it once the view is destroyed.
     */
    @Override
    public void onFriendsLoaded(UserListDTO userListDTO) {
        refreshFriends(userListDTO);
    }
}
