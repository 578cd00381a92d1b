package com.drabenex.gamescommon.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.AppSettingsStore.Setting;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.datasource.dto.PreferencesDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.password.dialogs.PasswordConfirmDialogCreator;
import com.drabenex.tools.analytics.Analytics;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.tools.navigation.BaseFragment;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.task.AsyncAction;

import org.springframework.http.HttpMethod;

/**
 * Base of a game's settings screen: the host's callbacks, the notification toggles (stored where
 * NotificationReceiver reads them; unset counts as on), the change of password, and the user's
 * preferences kept on the game server (GET/PUT users/{id}/preferences): loaded when the screen
 * opens, saved when it pauses after a preference toggle changed.
 */
public class BaseSettingsFragment extends BaseFragment<BaseSettingsFragment.SettingsListener> {

    public interface SettingsListener {
        void openAccount();

        void logout();

        void onViewCreated(View rootView);

        void onHelpSectionClicked(View view);

        boolean isPurchaseEnabled();

        void onProfileUpdated();

        void onStreakChanged(int streak);
    }

    protected LoginDataSource loginDataSource;
    protected FacebookManager facebookManager;
    protected BirthdateStore birthdateStore;
    protected LoginSessionProvider loginSessionProvider;
    protected ContextSingleton contextSingleton;
    protected AppSettingsStore appSettings;
    protected PasswordConfirmDialogCreator passwordConfirmDialogCreator;
    protected Analytics analytics;

    private static final int[] NOTIFICATION_TOGGLES = {R.id.toggle_notifications, R.id.toggle_notifications_sound,
            R.id.toggle_notifications_vibrate};
    private static final Setting[] NOTIFICATION_SETTINGS = {Setting.NOTIFICATIONS, Setting.NOTIFICATIONS_SOUND,
            Setting.NOTIFICATIONS_VIBRATE};

    private boolean preferencesChanged;
    private boolean applying;

    @Override
    public SettingsListener getEmptyHost() {
        return null;
    }

    protected Context getHostContext() {
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPreferences();
        // The account row and the logout button hand over to the host screen.
        bindHostAction(view.findViewById(com.drabenex.gamescommon.R.id.btn_account), true);
        bindHostAction(view.findViewById(com.drabenex.gamescommon.R.id.btn_logout), false);
        view.findViewById(R.id.btn_change_password).setOnClickListener(
                clicked -> passwordConfirmDialogCreator.showDialog(getFragmentManager()));
        if (host != null) {
            host.onViewCreated(view);
        }
    }

    private void bindHostAction(View button, final boolean account) {
        if (button != null) {
            button.setOnClickListener(clicked -> {
                if (host != null && clicked.isEnabled()) {
                    if (account) {
                        host.openAccount();
                    } else {
                        host.logout();
                    }
                }
            });
        }
    }

    /**
     * A change of this toggle by the user is saved to the game server.
     */
    protected void addPreferenceToggle(CheckBox toggle) {
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                preferencesChanged |= !applying;
            }
        });
    }

    protected void loadPreferences() {
        new AsyncAction<BaseSettingsFragment, PreferencesDTO>() {
            @Override
            public Object doInBackground() {
                return DataSourceFactory.getInstance(getHostContext()).request(HttpMethod.GET, preferencesPath(), null,
                        PreferencesDTO.class);
            }

            @Override
            protected void onSuccess(BaseSettingsFragment fragment, PreferencesDTO preferences) {
                if (preferences != null && getView() != null) {
                    applying = true;
                    applyPreferences(preferences);
                    applying = false;
                }
            }
        }.execute(this);
    }

    protected void applyPreferences(PreferencesDTO preferences) {
    }

    protected PreferencesDTO buildPreferences() {
        return new PreferencesDTO();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < NOTIFICATION_TOGGLES.length; i++) {
            CheckBox toggle = (CheckBox) getView().findViewById(NOTIFICATION_TOGGLES[i]);
            toggle.setChecked(appSettings.getBoolean(NOTIFICATION_SETTINGS[i], true));
        }
    }

    @Override
    public void onPause() {
        for (int i = 0; i < NOTIFICATION_TOGGLES.length; i++) {
            CheckBox toggle = (CheckBox) getView().findViewById(NOTIFICATION_TOGGLES[i]);
            appSettings.setBoolean(NOTIFICATION_SETTINGS[i], toggle.isChecked());
        }
        if (preferencesChanged) {
            preferencesChanged = false;
            final PreferencesDTO preferences = buildPreferences();
            final Context context = getHostContext().getApplicationContext();
            new AsyncAction<Context, Void>() {
                @Override
                public Object doInBackground() {
                    DataSourceFactory.getInstance(context).exchange(HttpMethod.PUT, preferencesPath(), preferences);
                    return null;
                }
            }.execute(context);
        }
        super.onPause();
    }

    private String preferencesPath() {
        return "users/" + loginDataSource.getUserId() + "/preferences";
    }
}
