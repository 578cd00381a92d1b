/*
 * Gives FriendListFragment its collaborators and behaviour flags, then starts the list once its
 * view exists. onCreate reads the arguments and pulls every data source, store and manager from
 * its singleton before the parent's onCreate runs. onViewCreated triggers onViewChanged, which
 * binds the clear-filter button and calls setupList and hideFacebookHeader in that order. The
 * nested builder writes the flags into the arguments bundle that readArguments later reads.
 */
package com.drabenex.gamescommon.findfriend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.CommonDataSource;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.tools.analytics.AnalyticsFactory;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("InflateParams")
public final class GeneratedFriendListFragment extends FriendListFragment implements HasViews, OnViewChangedListener {

    private View cachedView;
    /**
     * Receives this fragment's view-changed registration during onCreate, and is notified from
     * onViewCreated.
     */
    private final OnViewChangedNotifier aaHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while initFields runs, so the registration lands on
        // aaHelper and the previous notifier is restored afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(aaHelper);
        initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged skips the
        // button in those cases.
        return cachedView == null ? null : ((T) cachedView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cachedView = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent returns no view, the layout is inflated here against container without
        // attaching it.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.friend_list_fragment, container, false);
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached view makes later lookups return null.
        cachedView = null;
    }

    private void initFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Flags and collaborators are set before the parent's onCreate, so they are in place by
        // the time the list and adapter are built.
        readArguments();
        dataSource = BirthdateStore.getInstance(getActivity());
        recentlySearched = AppRecentlySearchedStore.getInstance(getActivity());
        loader = AppFriendsManager.getInstance(getActivity());
        session = ContextLoginDataSource.getInstance(getActivity());
        socialManager = SocialServicesImpl.create(getActivity());
        facebookHelper = AndroidFacebookManager.getInstance(getActivity());
        preferences = SharedAppSettings.getInstance(getActivity());
        friendsDataSource = CommonDataSource.getInstance(getActivity());
        loginDataSource = LoginSessionProvider.getInstance(getActivity());
        tracker = AnalyticsFactory.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View aaView, Bundle savedInstanceState) {
        super.onViewCreated(aaView, savedInstanceState);
        // Runs onViewChanged with this fragment as the view source, once the parent has bound its
        // views.
        aaHelper.notifyViewChanged(this);
    }

    public static FriendListFragmentBuilder builder() {
        return new FriendListFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View clearFilterButton = hasViews.internalFindViewById(R.id.clearFilterButton);
        if (clearFilterButton != null) {
            clearFilterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GeneratedFriendListFragment.this.cancelSearch(view);
                }
            });
        }
        // setupList needs the views from FriendListFragment.onViewCreated, which has already run
        // at this point.
        setupList();
        hideFacebookHeader();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // A missing bundle or key leaves the flag at its default of true; the builder never writes
        // "showChat", so it stays true unless the key is supplied another way.
        if (args != null) {
            if (args.containsKey("showActions")) {
                showActions = args.getBoolean("showActions");
            }
            if (args.containsKey("showInvite")) {
                showInvite = args.getBoolean("showInvite");
            }
            if (args.containsKey("showChat")) {
                showChat = args.getBoolean("showChat");
            }
        }
    }

    @Override
    public void onFriendAdded(final Long id) {
        // Posts to the UI thread with no delay, so the parent's handling runs there whatever
        // thread delivered the id.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                GeneratedFriendListFragment.super.onFriendAdded(id);
            }
        }, 0L);
    }

    @Override
    public void onFriendRemoved(final Long id) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                GeneratedFriendListFragment.super.onFriendRemoved(id);
            }
        }, 0L);
    }

    /**
     * Each with-call stores one flag in the arguments, and build() attaches them to a new instance
     * of this subclass.
     */
    public static class FriendListFragmentBuilder extends FragmentBuilder<FriendListFragmentBuilder, FriendListFragment> {


        @Override
        public FriendListFragment build() {
            GeneratedFriendListFragment fragment_ = new GeneratedFriendListFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FriendListFragmentBuilder withShowActions(boolean showActions) {
            args.putBoolean("showActions", showActions);
            return this;
        }

        public FriendListFragmentBuilder withShowInvite(boolean showInvite) {
            args.putBoolean("showInvite", showInvite);
            return this;
        }

    }

}
