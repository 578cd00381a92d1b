/*
 * Shows the player's friends, recent friends and suggested opponents in one sectioned list, and
 * lets the player follow, unfollow, invite, chat and connect Facebook from it. A subclass fills
 * the shared collaborators and calls setupList once the view exists; setupList wires the buttons,
 * item clicks, context menu and empty views. Each network action runs in an AsyncAction against
 * dataSource and redraws the adapter afterwards, and most of them restore the user's flag when the
 * call fails. Unfollowing goes through a ConfirmationDialog whose bundle comes back into
 * handleAction. Three mappers turn server responses into tab-tagged sections for the base
 * fragment's refresh, filter and append queries.
 */
package com.drabenex.gamescommon.findfriend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.analytics.attribute.ReferralParams;
import com.drabenex.gamescommon.datasource.FriendsDataSource;
import com.drabenex.gamescommon.datasource.dto.SuggestedOpponentDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource2;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.login.datasource.dto.UserListDTO;
import com.drabenex.gamescommon.mapping.users.UserMapper;
import com.drabenex.gamescommon.menu.friends.items.FriendsListItem;
import com.drabenex.gamescommon.menu.friends.FriendsTab;
import com.drabenex.gamescommon.profile.friends.FriendsListAdapter;
import com.drabenex.gamescommon.social.SocialActionsDialog;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.gamescommon.social2.AsyncLinkTask;
import com.drabenex.gamescommon.user.search.User;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.debug.DebugMode;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.tools.widget.dialog.ConfirmationDialog;
import com.drabenex.tracking.Tracking;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class FriendListFragment extends BaseFriendFragment implements MenuItem.OnMenuItemClickListener,
		AdapterView.OnItemClickListener, FriendsListAdapter.FriendActionListener, ConfirmationDialog.ConfirmationListener {

	/**
	 * Callbacks for the hosting object; createAdapter and onItemClick cast host to this type, so a
	 * host that does not implement it throws ClassCastException there.
	 */
	public interface FriendActionListener {
		public void onFriendAdded(UserDTO user);

		public void onUserSelected(UserDTO user);

		public void onFriendRemoved(UserDTO user);
	}

	protected View emptyGuestView2;
	protected View emptyFacebookView2;
	protected View fbLoginButton;
	protected View fbInviteButton;
	protected FriendsDataSource friendsDataSource;
	protected LoginDataSource2 loginDataSource;
	protected Analytics tracker;

	/**
	 * Each of these defaults to true and changes only when the arguments bundle carries the
	 * matching key; all three go to FriendListBuilder when the section adapter is first built.
	 */
	protected boolean showActions = true;

	protected boolean showInvite = true;

	protected boolean showChat = true;

	private boolean isLoading;

	public static Fragment newInstance(boolean showActions, boolean showInvite) {
		return GeneratedFriendListFragment.builder().withShowActions(showActions).withShowInvite(showInvite).build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout attributes are not resolved against
		// container.
		return inflater.inflate(R.layout.friend_list_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Headers are shown only while a filter is active, which matches updateListWithFilter and
		// cancelSearch.
		sectionAdapter.setShowHeaders(adapter.isFiltering());
		adapter.notifyDataSetInvalidated();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		emptyGuestView2 = view.findViewById(R.id.emptyGuest);
		emptyFacebookView2 = view.findViewById(R.id.emptyFacebook);
		fbLoginButton = view.findViewById(R.id.fb_login_button);
		fbInviteButton = view.findViewById(R.id.fb_invite_button);
	}

	/**
	 * Needs onViewCreated to have run first, because the two Facebook buttons and both empty views
	 * are dereferenced here and in updateEmptyView.
	 */
	public void setupList() {
		super.setupList();
		fbLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loginWithFacebook();
			}
		});
		fbInviteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				inviteFacebookFriends();
			}
		});
		listView.setOnItemClickListener(this);

		updateEmptyView();
		registerForContextMenu(listView);
		listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu contextMenu, View view,
					ContextMenu.ContextMenuInfo menuInfo) {
				android.widget.AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
				// The list position is shifted by 2 before indexing the adapter, so list position
				// 2 is adapter item 0; onItemClick and onMenuItemClick use the same offset.
				FriendsListAdapter item = (FriendsListAdapter) adapter.getItem(info.position - 2);
				UserDTO user = item.getUser();

				// A user with no id gets no menu at all.
				if (user.getId() != null) {
					MenuInflater inflater = getActivity().getMenuInflater();
					inflater.inflate(R.menu.friends_list_options_menu, contextMenu);
					// The menu offers only the opposite of the current state: add_friend is
					// removed for a favorite and remove_friend otherwise.
					if (user.isFavorite()) {
						contextMenu.removeItem(R.id.add_friend);
					} else {
						contextMenu.removeItem(R.id.remove_friend);
					}

					// Each remaining item routes to onMenuItemClick, which reads the clicked
					// position back from the item's menu info.
					for (int i = 0; i < contextMenu.size(); i++) {
						contextMenu.getItem(i).setOnMenuItemClickListener(FriendListFragment.this);
					}
				}

			}
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		listView.setOnScrollListener(null);
	}

	/**
	 * Follows the user on a background thread; on success it records the user as recently searched
	 * and tracks a follow event with referral "third_profile". On error it clears the favorite
	 * flag.
	 */
	private void addFavorite(final UserDTO user) {
		new AsyncAction<FragmentActivity, Void>() {

			@Override
			public Void doInBackground() throws Exception {
				dataSource.addFriend(user.getId());
				return null;
			}

			@Override
			protected void onError(FragmentActivity activity, Exception e) {
				super.onError(activity, e);
				user.setIsFavorite(false);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected void onCancel(FragmentActivity activity) {
				user.setIsFavorite(true);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected void onSuccess(FragmentActivity activity, Void result) {
				recentlySearched.addRecent(user);

				ReferralParams params = new ReferralParams("third_profile");
				Tracking.track(activity, AnalyticsEvents.SOCIAL_FOLLOW_PLAYER,
						params.getParams());
			}

		}.execute(getActivity());
	}

	/**
	 * Runs only after the unfollow dialog is confirmed (handleAction, action 1); on error the
	 * favorite flag goes back to true, and on cancel it is set to false.
	 */
	private void removeFavorite(final UserDTO user) {
		new AsyncAction<Activity, Void>() {

			@Override
			public Void doInBackground() {
				dataSource.removeFriend(user.getId());
				return null;
			}

			@Override
			protected void onError(Activity activity, Exception e) {
				super.onError(activity, e);
				user.setIsFavorite(true);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected void onSuccess(Activity activity, Void result) {
				super.onSuccess(activity, result);
			}

			@Override
			protected void onCancel(Activity activity) {
				super.onCancel(activity);
				user.setIsFavorite(false);
				adapter.notifyDataSetChanged();
			}
		}.execute(getActivity());
	}

	/**
	 * On success the chat is marked as opened for this user id in friendsDataSource and the rows
	 * redraw; the onError overload that takes a message shows a long toast.
	 */
	private void startChat(final UserDTO user) {
		new AsyncAction<Activity, Void>() {
			@Override
			public Void doInBackground() {
				dataSource.createChat(user.getId());
				return null;
			}

			@Override
			protected void onError(Activity activity, Exception e) {
				super.onError(activity, e);
			}

			@Override
			protected void onError(Exception exception, String message) {
				Toast.makeText(getContext(),
						getString(R.string.error_chat_message),
						Toast.LENGTH_LONG).show();
			}

			@Override
			protected void onSuccess(Activity activity, Void result) {
				super.onSuccess(activity, result);
				friendsDataSource.setChatOpened(true, user.getId());
				adapter.notifyDataSetChanged();
			}
		}.execute(getActivity());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		FriendsListItem item = (FriendsListItem) adapter.getItem(position - 2);
		// Selecting a row both notifies the host and adds the user to the recently searched store.
		FriendActionListener listener = (FriendActionListener) host;
		FriendsListAdapter friendItem = (FriendsListAdapter) item;
		listener.onUserSelected(friendItem.getUser());
		recentlySearched.addRecent(friendItem.getUser());
	}

	@Override
	protected void updateListWithFilter() {
		super.updateListWithFilter();
		// While filtering, headers are forced on and both placeholders are detached, so an empty
		// result shows no guest or Facebook prompt.
		sectionAdapter.setShowHeaders(true);
		hideEmptyViews();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void cancelSearch(View view) {
		super.cancelSearch(view);
		sectionAdapter.setShowHeaders(false);
		adapter.notifyDataSetChanged();
		// Restores the placeholder that fits the current Facebook state.
		updateEmptyView();
	}

	@Override
	public Object getEmptyHost() {
		return createEmptyHost();
	}

	public FriendActionListener createEmptyHost() {

		return new FriendActionListener() {

			@Override
			public void onFriendAdded(UserDTO user) {

			}

			@Override
			public void onUserSelected(UserDTO user) {

			}

			@Override
			public void onFriendRemoved(UserDTO user) {

			}
		};
	}

	@Override
	public void onFriendClicked(UserDTO user) {
		addFavorite(user);
	}

	@Override
	public void onInviteClicked(UserDTO user) {
		inviteUser(user);
	}

	/**
	 * The INVITED status is set before the request so the row updates at once; a failed request
	 * reverts it to NOT_INVITED.
	 */
	private void inviteUser(final UserDTO user) {
		user.setInvitationStatus(UserDTO.InvitationStatus.INVITED);
		adapter.notifyDataSetChanged();

		new AsyncAction<FragmentActivity, Void>() {

			@Override
			public Void doInBackground() throws Exception {
				dataSource.inviteUser(user.getId());
				return null;
			}

			@Override
			protected void onSuccess(FragmentActivity activity,
					Void result) {
				super.onSuccess(activity, result);
				user.setInvitationStatus(UserDTO.InvitationStatus.INVITED);
				adapter.notifyDataSetChanged();
			}

			@Override
			protected void onError(FragmentActivity activity, Exception e) {
				super.onError(activity, e);
				user.setInvitationStatus(UserDTO.InvitationStatus.NOT_INVITED);
				adapter.notifyDataSetChanged();
			}
		}.execute(getActivity());
	}

	@Override
	protected boolean canShowFacebookPopup() {
		return isLoading;
	}

	private void updateEmptyView() {
		// With a null or empty Facebook id the guest placeholder becomes the list's empty view,
		// otherwise the Facebook one; the other view is hidden by hand, since the list toggles
		// only the view it was given.
		if (TextUtils.isEmpty(session.getFacebookId())) {
			emptyFacebookView2.setVisibility(View.GONE);
			listView.setEmptyView(emptyGuestView2);
		} else {
			emptyGuestView2.setVisibility(View.GONE);
			listView.setEmptyView(emptyFacebookView2);
		}
	}

	private void hideEmptyViews() {
		emptyFacebookView2.setVisibility(View.GONE);
		emptyGuestView2.setVisibility(View.GONE);
		// With a null empty view the list shows nothing extra when it has no rows.
		listView.setEmptyView(null);
	}

	private void loginWithFacebook() {
		// Links the account using the "FROM" argument; on success a Facebook id now exists, so the
		// empty view is re-chosen and the list reloads.
		new AsyncLinkTask<FragmentActivity, SocialActionsDialog>(getString(R.string.loading), facebookHelper,
				loginDataSource, session, tracker, getArguments().getString("FROM")) {
			@Override
			protected void onSuccess(FragmentActivity activity) {
				super.onSuccess(activity);
				updateEmptyView();
				refreshFriendList();
			}
		}.execute(getActivity());
	}

	private void inviteFacebookFriends() {
		// The invite dialog opens only after a successful link, and the list refreshes at the same
		// time; a failure shows a toast and a cancel does nothing.
		socialManager.linkWithFacebook(getActivity(), new SocialManager.SocialCallback() {

			@Override
			public void onLinkSuccess() {
				sendFacebookInvite();
				refreshFriendList();
			}

			@Override
			public void onLinkFailed() {
				Toast.makeText(getAppContext(), getString(R.string.facebook_link_failed),
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onLinkCancelled() {
			}
		});
	}

	private void sendFacebookInvite() {
		String message = getString(R.string.try_out, getString(R.string.app_name));
		facebookHelper.inviteFriends(getActivity(), message, new FacebookManager.RequestCallback<List<String>>() {

			@Override
			public void onSuccess(List<String> response) {
				// The callback can arrive after the fragment has detached, when getActivity() is
				// null, so the toast is skipped then.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.facebook_invite_success, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(String errorMessage) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(), R.string.facebook_invite_failure, Toast.LENGTH_SHORT).show();

					if (DebugMode.isEnabled()) {
						Toast.makeText(getActivity(), "Facebook Error: " + errorMessage, Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onCancel() {

			}
		});
	}

	@Override
	public void handleAction(Bundle data) {
		// Action 1 unfollows and action 2 starts a chat, each with the serialized user from the
		// same bundle; other values or a missing key are ignored.
		if (data.containsKey("action")) {
			switch (data.getInt("action")) {
				case 1:
					removeFavorite((UserDTO) data.getSerializable("userObject"));
					break;
				case 2:
					startChat((UserDTO) data.getSerializable("userObject"));
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void handleCancel(Bundle data) {
	}

	@Override
	protected UserMapper<UserListDTO> createRefreshQuery() {
		// Each mapper is created on the first call and the same instance is returned afterwards.
		if (friendsMapper == null) {
			friendsMapper = new FriendsMapper();
		}

		return friendsMapper;
	}

	@Override
	protected UserMapper<UserListDTO> createFilterQuery() {
		if (recentFriendsMapper == null) {
			recentFriendsMapper = new RecentFriendsMapper();
		}

		return recentFriendsMapper;
	}

	@Override
	protected UserMapper<SuggestedOpponentDTO> createAppendQuery() {
		if (suggestedOpponentsMapper == null) {
			suggestedOpponentsMapper = new SuggestedOpponentsMapper();
		}

		return suggestedOpponentsMapper;
	}

	@Override
	public BaseAdapter createAdapter() {
		// The section builder is created once and keeps its header setting, while a new
		// FriendsAdapter wrapping it is made and stored in adapter on every call.
		if (sectionAdapter == null) {
			sectionAdapter = new FriendListBuilder((FriendActionListener) host, this, showActions, showInvite, showChat);
			sectionAdapter.setShowHeaders(false);
		}
		adapter = new FriendsAdapter(getAppContext(), sectionAdapter);

		return adapter;
	}

	private FriendListBuilder sectionAdapter;
	private UserMapper<UserListDTO> friendsMapper;
	private UserMapper<UserListDTO> recentFriendsMapper;
	private UserMapper<SuggestedOpponentDTO> suggestedOpponentsMapper;

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		int id = menuItem.getItemId();
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
		FriendsListAdapter item = (FriendsListAdapter) adapter.getItem(info.position - 2);
		UserDTO user = item.getUser();

		if (id == R.id.add_friend) {
			addFavorite(user);
		} else if (id == R.id.remove_friend) {
			showUnfriendDialog(user);
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Packs action 1 and the user into the bundle the dialog hands back, so a confirm reaches
	 * handleAction and removeFavorite.
	 */
	public void showUnfriendDialog(UserDTO user) {
		Bundle bundle = new Bundle();
		bundle.putInt("action", 1);
		bundle.putSerializable("userObject", user);

		String message = getString(R.string.are_you_sure_unfriend, user.getName());
		ConfirmationDialog dialog = ConfirmationDialog.newInstance(message, getString(R.string.yes),
				getString(R.string.no), bundle);

		// Setting this fragment as target is how the dialog finds its ConfirmationListener.
		dialog.setTargetFragment(this, 0);
		dialog.show(getFragmentManager(), "unfriend_dialog_tag");
	}

	/**
	 * Wraps a non-empty friend list in one FRIENDS section, so three users give one User holding
	 * those three; a null or empty list gives an empty result.
	 */
	private class FriendsMapper implements UserMapper<UserListDTO> {

		@Override
		public List<User> map(UserListDTO data) {
			List<User> result = new ArrayList<User>();

			if (data.getList() != null) {
				List<UserDTO> friends = data.getList();
				if (friends != null && friends.size() > 0) {
					User user = new User();
					user.setTab(FriendsTab.FRIENDS);
					user.setFlag(false);
					user.setUsers(friends);

					result.add(user);
				}
			}

			return result;
		}
	}

	/**
	 * Puts a non-empty suggestion list into one SEARCH_FRIENDS section, otherwise returns an empty
	 * list.
	 */
	private class SuggestedOpponentsMapper implements UserMapper<SuggestedOpponentDTO> {

		@Override
		public List<User> map(SuggestedOpponentDTO data) {
			List<User> result = new ArrayList<User>();

			if (data.getList() != null && data.getList().size() > 0) {
				User user = new User();
				user.setTab(FriendsTab.SEARCH_FRIENDS);
				user.setFlag(false);
				user.setUsers(data.getList());
				result.add(user);
			}

			return result;
		}
	}

	/**
	 * Same shape as FriendsMapper, but the section is tagged RECENT_FRIENDS.
	 */
	private class RecentFriendsMapper implements UserMapper<UserListDTO> {

		@Override
		public List<User> map(UserListDTO data) {
			List<User> result = new ArrayList<User>();

			if (data.getList() != null) {
				List<UserDTO> friends = data.getList();
				if (friends != null && friends.size() > 0) {
					User user = new User();
					user.setTab(FriendsTab.RECENT_FRIENDS);
					user.setFlag(false);
					user.setUsers(friends);

					result.add(user);
				}
			}

			return result;
		}
	}
}
