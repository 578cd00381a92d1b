package com.drabenex.gamescommon.account.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.CredentialsManager;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.dialog.DialogManager;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;

/**
 * The account screen: the username and email of the account, a password that registers it, and
 * the Facebook link. A saved change is reported to the host (Callbacks.saveAccount).
 */
public class BaseAccountFragment extends Fragment {

    public interface Callbacks {
        void saveAccount();

        void onAccountAction(int action);

        void onAccountDismissed();
    }

    public static final int ACTION_FACEBOOK_LINKED = 1;

    protected SettingsManager preferencesManager;
    protected LoginDataSource loginDataSource;
    protected CredentialsManager credentialsManager;
    protected DialogManager dialogManager;
    protected CredentialsManager accountManager;
    protected SocialManager socialManager;
    protected FacebookManager facebookManager;

    private EditText usernameField;
    private EditText emailField;
    private EditText passwordField;

    protected void afterInject() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    protected void initViews() {
        View view = getView();
        usernameField = (EditText) view.findViewById(R.id.account_username);
        emailField = (EditText) view.findViewById(R.id.account_email);
        passwordField = (EditText) view.findViewById(R.id.password_field);
        view.findViewById(R.id.account_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        view.findViewById(R.id.fb_login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialManager.linkAccount(getActivity(), new SocialManager.SocialCallback() {
                    @Override
                    public void onSuccess() {
                        getCallbacks().onAccountAction(ACTION_FACEBOOK_LINKED);
                        getCallbacks().saveAccount();
                        updateViews();
                    }
                });
            }
        });
    }

    protected void updateViews() {
        usernameField.setText(loginDataSource.getUsername());
        emailField.setText(loginDataSource.getEmail());
        getView().findViewById(R.id.fb_login_button)
                .setVisibility(TextUtils.isEmpty(loginDataSource.getFacebookId()) ? View.VISIBLE : View.GONE);
    }

    private Callbacks getCallbacks() {
        return (Callbacks) getActivity();
    }

    private void save() {
        final String username = usernameField.getText().toString().trim();
        final String email = emailField.getText().toString().trim();
        final String password = passwordField.getText().toString();
        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            return;
        }
        if (password.length() < 6) {
            passwordField.setError(getString(R.string.error_password_length));
            return;
        }
        new AsyncAction<Fragment, Void>(getString(R.string.loading)) {
            @Override
            public Object doInBackground() {
                credentialsManager.saveCredentials(username, email, password);
                return null;
            }

            @Override
            protected void onSuccess(Fragment fragment, Void result) {
                getCallbacks().saveAccount();
                updateViews();
            }
        }.execute(this);
    }

    /**
     * Back leaves the screen unless a field holds unsaved text; then it only clears the password.
     */
    public boolean handlesBackPress() {
        return passwordField != null && passwordField.getText().length() > 0;
    }

    public void onBackPressed() {
        passwordField.setText("");
        getCallbacks().onAccountDismissed();
    }
}
