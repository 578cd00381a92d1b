package com.drabenex.gamescommon.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;

/**
 * Logs in with Facebook: the Facebook login, then the social login on the game server with the
 * Facebook user id and access token.
 */
public class FacebookLoginFragment extends Fragment {

    public interface Listener {
        void onLoginError(String message);

        void showProgress();

        void hideProgress();

        void finishWithResult();
    }

    private FacebookManager facebookManager;

    public static FacebookLoginFragment newInstance() {
        return new FacebookLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_facebook_login, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            facebookManager = AndroidFacebookManager.getInstance(getActivity());
            getListener().showProgress();
            facebookManager.login(getActivity(), new FacebookManager.LoginListener() {
                @Override
                public void onSuccess() {
                    socialLogin();
                }

                @Override
                public void onError(String error) {
                    failed();
                }

                @Override
                public void onCancel() {
                    getListener().hideProgress();
                    getFragmentManager().popBackStack();
                }
            });
        }
    }

    private Listener getListener() {
        return (Listener) getActivity();
    }

    private void socialLogin() {
        new AsyncAction<Fragment, UserDTO>() {
            @Override
            public Object doInBackground() {
                return LoginSessionProvider.getInstance(getContext()).socialLogin("Facebook",
                        facebookManager.getUserId(), facebookManager.getAccessToken(), facebookManager.getUserEmail());
            }

            @Override
            protected void onSuccess(Fragment fragment, UserDTO user) {
                getListener().hideProgress();
                getListener().finishWithResult();
            }

            @Override
            protected void onException(Fragment fragment, Exception e) {
                failed();
            }
        }.execute(this);
    }

    private void failed() {
        getListener().hideProgress();
        getListener().onLoginError(getString(R.string.error_fb_authentication_failed));
    }
}
