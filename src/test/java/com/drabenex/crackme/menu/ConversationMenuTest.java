package com.drabenex.crackme.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.drabenex.crackme.chat.options.delete.DeleteChatOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat options the host gives are shown in the order of their positions, each position takes
 * one option, and a tapped item is found by its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationMenuTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void optionsFollowTheirPositionsAndAreFoundById() {
        ConversationMenu menu = new ConversationMenu.ConversationMenuBuilder(context, null, null)
                .putDeleteItem(7, 5)
                .putDeleteItem(2, 3)
                .build();
        Menu options = new PopupMenu(context, new View(context)).getMenu();

        menu.showMessageOptions(options, null);

        assertEquals(2, options.size());
        assertEquals(3, options.getItem(0).getItemId());
        assertEquals(5, options.getItem(1).getItemId());
        assertTrue(menu.findConversation(5).get() instanceof DeleteChatOption);
        assertFalse(menu.findConversation(9).isPresent());
        menu.hideMessageOptions(options);
        assertEquals(0, options.size());
    }

    @Test
    public void aPositionTakesOneOption() {
        ConversationMenu.ConversationMenuBuilder builder = new ConversationMenu.ConversationMenuBuilder(context, null, null)
                .putDeleteItem(1, 5);
        try {
            builder.putDeleteItem(1, 6);
            fail("a second option at a taken position");
        } catch (RuntimeException expected) {
            assertEquals(1, builder.build().conversations.size());
        }
    }
}
