package com.drabenex.gamescommon.password;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.password.dialogs.PasswordConfirmDialog;
import com.drabenex.gamescommon.password.dialogs.PasswordConfirmDialogCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class PasswordConfirmDialogTest {

    @Test
    public void aNewPasswordNeedsSixEqualCharactersBeforeItIsSaved() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        GamesTestSupport.Server server = GamesTestSupport.server((method, path, body) -> new String[]{"200", ""});
        DataSourceFactory.getInstance(activity).setBaseUrl(server.url());
        UserDTO me = new UserDTO(7L);
        me.setUsername("ana");
        ContextLoginDataSource.getInstance(activity).saveUser(me, "sid=abc", null);

        PasswordConfirmDialog dialog = PasswordConfirmDialogCreator.create(activity);
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = (EditText) dialog.getView().findViewById(R.id.password_field);
        EditText confirm = (EditText) dialog.getView().findViewById(R.id.confirm_field);

        password.setText("abc");
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(activity.getString(R.string.error_password_length), password.getError().toString());

        password.setText("abcdef");
        confirm.setText("abcdeg");
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(activity.getString(R.string.error_passwords_not_match), confirm.getError().toString());
        assertTrue(server.requests.isEmpty());

        confirm.setText("abcdef");
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        long until = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.update_profile_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.get(0).startsWith("PUT api/users/7/password {"));
        assertTrue(server.requests.get(0).contains("\"password\":\"abcdef\""));
        server.stop();
    }

    @Test
    public void aDialogRestoredWithItsScreenStillSavesThePassword() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, LoginSessionProvider.class, DataSourceFactory.class);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        GamesTestSupport.Server server = GamesTestSupport.server((method, path, body) -> new String[]{"200", ""});
        DataSourceFactory.getInstance(screen.get()).setBaseUrl(server.url());
        ContextLoginDataSource.getInstance(screen.get()).saveUser(new UserDTO(7L), "sid=abc", null);
        PasswordConfirmDialogCreator.create(screen.get()).showDialog(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordConfirmDialog dialog = (PasswordConfirmDialog) screen.get().getSupportFragmentManager().findFragmentByTag("password_accept_cancel_dialog");
        ((EditText) dialog.getView().findViewById(R.id.password_field)).setText("abcdef");
        ((EditText) dialog.getView().findViewById(R.id.confirm_field)).setText("abcdef");
        dialog.getView().findViewById(R.id.dialog_positive_button).performClick();
        long until = System.currentTimeMillis() + 5000;
        while (server.requests.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.requests.toString(), server.requests.get(0).startsWith("PUT api/users/7/password {"));
        server.stop();
    }
}
