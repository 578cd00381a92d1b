package com.drabenex.pictionary.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.EditText;

import com.drabenex.pictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The account screen: a name is required and a password shorter than six characters is refused
 * before anything is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    @Test
    public void saveNeedsANameAndASixCharacterPassword() {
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
    }
}
