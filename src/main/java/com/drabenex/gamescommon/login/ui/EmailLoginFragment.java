package com.drabenex.gamescommon.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.api.errors.ServerException;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.tools.widget.dialog.BaseDialogFragment;
import com.drabenex.tracking.Tracking;

/**
 * Logs in with an email and a password on the game server. An email the server does not know
 * offers to create the account with that password.
 */
public class EmailLoginFragment extends Fragment implements BaseDialogFragment.ConfirmationListener {

    /** The server's code for an email without an account. */
    public static final int ERROR_UNKNOWN_ACCOUNT = 4300;

    public interface Listener {
        void onLoginError(String message);

        void showProgress();

        void hideProgress();

        void finishWithResult();
    }

    private EditText emailField;
    private EditText passwordField;

    public static EmailLoginFragment newInstance() {
        return new EmailLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_login, container, false);
        emailField = (EditText) view.findViewById(R.id.email_field);
        passwordField = (EditText) view.findViewById(R.id.password_field);
        view.findViewById(R.id.email_login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });
        return view;
    }

    private Listener getListener() {
        return (Listener) getActivity();
    }

    void onLoginClicked() {
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString();
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            return;
        }
        startSession(email, password, false);
    }

    private void startSession(final String email, final String password, final boolean create) {
        getListener().showProgress();
        new AsyncAction<Fragment, UserDTO>() {
            @Override
            public Object doInBackground() {
                LoginSessionProvider session = LoginSessionProvider.getInstance(getContext());
                return create ? session.createAccount(email, password) : session.login(email, password);
            }

            @Override
            protected void onSuccess(Fragment fragment, UserDTO user) {
                getListener().hideProgress();
                if (create) {
                    Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_REGISTER_OK);
                }
                getListener().finishWithResult();
            }

            @Override
            protected void onException(Fragment fragment, Exception e) {
                getListener().hideProgress();
                if (!create && e instanceof ServerException && ((ServerException) e).getCode() == ERROR_UNKNOWN_ACCOUNT) {
                    offerNewAccount(email, password);
                } else {
                    if (create) {
                        Tracking.track(getActivity(), AnalyticsEvents.CONVERSION_REGISTER_FAIL);
                    }
                    getListener().onLoginError(e instanceof ServerException && e.getMessage() != null
                            ? e.getMessage() : getString(R.string.error_login_failed));
                }
            }
        }.execute(this);
    }

    private void offerNewAccount(String email, String password) {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("password", password);
        BaseDialogFragment dialog = ((LoginActivity) getActivity()).createNewAccountDialog(args);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "create_new_account");
    }

    @Override
    public void onConfirm(Bundle args) {
        startSession(args.getString("email"), args.getString("password"), true);
    }

    @Override
    public void onCancel(Bundle args) {
    }
}
