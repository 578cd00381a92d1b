package com.drabenex.pictionary.ui.new_game;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drabenex.pictionary.R;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.facebook.FacebookException;

import java.util.List;

/**
 * Invites Facebook friends who do not play yet (a game request), for the new-game screen that
 * hosts it; the screen forwards its activity results here.
 */
public class AppInviteManager {

    private final Fragment fragment;

    public AppInviteManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void shareAppInvite(final AppInviteListener listener) {
        getFacebookManager().inviteFriends(fragment.getActivity(), fragment.getString(R.string.app_invite_message),
                new FacebookManager.RequestCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> recipients) {
                        listener.onInviteShared();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onInviteError(new FacebookException(error));
                    }

                    @Override
                    public void onCancel() {
                        listener.onInviteCancelled();
                    }
                });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        getFacebookManager().onActivityResult(requestCode, resultCode, data);
    }

    private FacebookManager getFacebookManager() {
        return AndroidFacebookManager.getInstance(fragment.getActivity());
    }

    public interface AppInviteListener {

        void onInviteShared();

        void onInviteError(FacebookException error);

        void onInviteCancelled();
    }
}
