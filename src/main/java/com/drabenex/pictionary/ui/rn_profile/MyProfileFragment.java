/*
 * Shows the "PictionaryMyProfile" React Native component as a dashboard tab and feeds it the count
 * of pending chats as props. onCreate subscribes to CrackmeBuilder's unread count when connected
 * and builds the root view. onCreateView then creates the ProfileScreenTimer and returns that same
 * view, so onCreate must run first. Selecting the tab starts the timer and re-sends props with a
 * focus flag, while deselecting it or onStop ends the timed view. Pause, resume and destroy go to
 * the timer's React lifecycle helper.
 */
package com.drabenex.pictionary.ui.rn_profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.crackme.CrackmeBuilder;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.fragment.dashboard_tabs.paging.FragmentPageChangeListener;
import com.drabenex.pictionary.reactnative.bundle.BundleBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

public class MyProfileFragment extends Fragment implements FragmentPageChangeListener.TabFragmentListener {

    private ReactRootView reactRootView;
    private ProfileScreenTimer profileTimer;
    /**
     * Last known unread count, starting at 0. It is the value the next props bundle carries.
     */
    private int pendingChatsCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initTimer();
        // Returns the view built in onCreate instead of inflating a layout.
        return reactRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(CrackmeBuilder.isConnected()) {
            // The callback only stores the count, and the React side sees it the next time props
            // are built, as in onTabSelected.
            CrackmeBuilder.subscribeToUnreadCount(count -> pendingChatsCount = count);
        }

        startReactView();
    }

    @Override
    public void onPause() {
        super.onPause();

        profileTimer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        profileTimer.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stopIfRunning reports only while a view is being timed, so after onTabDeselected has
        // already reported, this sends nothing a second time.
        profileTimer.stopIfRunning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }

        profileTimer.onDestroy();
    }

    @Override
    public void onTabSelected() {
        // profileTimer is created only in onCreateView, so a tab event before then is ignored.
        if (profileTimer != null) {
            profileTimer.start();
            Bundle props = new BundleBuilder(getContext()).populate().getBundle();
            props.putInt("pending_chats", pendingChatsCount);
            props.putBoolean("profile_on_focus", true);
            // setAppProperties replaces the component's props, so the full BundleBuilder set is
            // rebuilt each time and the count and focus flag are added on top.
            reactRootView.setAppProperties(props);
        }
    }

    @Override
    public void onTabDeselected() {
        if(profileTimer != null) {
            profileTimer.stop();
        }
    }

    private void initTimer() {
        profileTimer = new ProfileScreenTimer(this);
    }

    private void startReactView() {
        Bundle bundle = new BundleBuilder(getContext()).populate().getBundle();
        bundle.putInt("pending_chats", pendingChatsCount);
        
        reactRootView = new ReactRootView(getActivity());
        reactRootView.startReactApplication(getReactInstanceManager(), "PictionaryMyProfile", bundle);
    }

    private ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    private ReactNativeHost getReactNativeHost() {
        return ((PictionaryApplication) getActivity().getApplication()).getReactNativeHost();
    }

    public void setPendingChats(int pendingChats) {
        Context context = getContext();
        // getContext() returns null once the fragment is detached. In that case the update is
        // skipped and pendingChatsCount keeps its old value.
        if(context == null) {
            return;
        }
        Bundle bundle = new BundleBuilder(context).populate().getBundle();
        bundle.putInt("pending_chats", pendingChats);
        reactRootView.setAppProperties(bundle);
        // Stored after the view update, so a later onTabSelected sends the same count again.
        pendingChatsCount = pendingChats;
    }
}
