package com.drabenex.pictionary.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.EditText;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import standin.GameServer;

/**
 * The account screen: a name is required and a password shorter than six characters is refused
 * before anything is saved; a saved change comes back from the game server and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Test
    public void saveNeedsANameAndASixCharacterPasswordAndShowsTheSavedName() throws InterruptedException {
        server.registerPlayer(7L, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(7L);
        user.setUsername("me");
        ContextLoginDataSource.getInstance(RuntimeEnvironment.getApplication()).saveUser(user, "sid=7", null);
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 30, "sid=7");
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        AccountActivity screen = Robolectric.buildActivity(AccountActivity_.class,
                AccountActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(R.id.account_username);
        EditText password = screen.findViewById(R.id.password_field);

        name.setText("");
        password.setText("secret1");
        screen.findViewById(R.id.account_save).performClick();
        assertEquals(screen.getString(R.string.error_field_required), String.valueOf(name.getError()));

        name.setText("me");
        password.setText("12345");
        screen.findViewById(R.id.account_save).performClick();
        assertNotNull(password.getError());

        name.setText("ann");
        password.setText("secret1");
        screen.findViewById(R.id.account_save).performClick();
        name.setText("");
        for (int i = 0; i < 250 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ann", name.getText().toString());
    }
}
