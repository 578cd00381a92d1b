package com.drabenex.crackme.conversations.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Searching the conversation list matches any part of the name, whatever the case; an empty
 * search shows every conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationSearchTest {

    @Test
    public void aSearchMatchesAnyPartOfTheNameInAnyCase() {
        ConversationsFragment list = new ConversationsFragment();
        Conversation joan = Conversation.createForContact(
                new Contact("7", "joan", "Joan", null, null, 0L, true, false, true, false));

        assertTrue(list.matches("AN", joan));
        assertTrue(list.matches("", joan));
        assertFalse(list.matches("ana", joan));
    }
}
