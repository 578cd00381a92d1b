/*
 * Listener that receives list change events, either a range of items or one index, through
 * overloaded deliver methods.
 */
package com.drabenex.crackme.conversations.callbacks2;

import com.drabenex.crackme.conversations.callbacks.events.ItemIndex;
import com.drabenex.crackme.conversations.callbacks.events.ItemRange;
import com.drabenex.crackme.dispatch.Listener;

public interface ConversationsCallbacks extends Listener {

    void deliver(ItemRange event);

    void deliver(ItemIndex event);
}
