package com.drabenex.crackme.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.drabenex.crackme.chat.view.ChatActivity;
import com.drabenex.crackme.core.contact.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A chat opens for a conversation or a contact, and says where it was opened from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theIntentCarriesTheContactAndTheSource() {
        Contact contact = new Contact("42", "ana", "Ana", null, null, 0L, true, false, true, false);
        Intent intent = new ChatActivity.Builder(context).setContact(contact).setFrom("new_chat").build();

        assertEquals(contact, intent.getSerializableExtra("user_contact"));
        assertEquals("new_chat", intent.getStringExtra("from"));
        assertFalse(intent.hasExtra("force_unread_separator"));
        assertTrue(new ChatActivity.Builder(context).setContact(contact).setFrom("notification")
                .enableForceUnreadSeparator().build().getBooleanExtra("force_unread_separator", false));
    }

    @Test
    public void aChatWithNeitherConversationNorContactIsRefused() {
        try {
            new ChatActivity.Builder(context).setFrom("chat_list").build();
            fail("built without a conversation or a contact");
        } catch (RuntimeException expected) {
        }
        Intent withoutChat = new Intent(context, ChatActivity.class).putExtra("from", "share");
        try {
            Robolectric.buildActivity(ChatActivity.class, withoutChat).create();
            fail("opened without a conversation or a contact");
        } catch (RuntimeException expected) {
            Throwable cause = expected;
            while (cause.getCause() != null && !(cause instanceof IllegalArgumentException)) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalArgumentException);
        }
    }
}
