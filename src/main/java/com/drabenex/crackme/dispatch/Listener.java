/*
 * Callback pair for auth token and chat list events, each received through an overloaded deliver
 * method.
 */
package com.drabenex.crackme.dispatch;

import com.drabenex.crackme.auth.token.AuthToken;
import com.drabenex.crackme.auth.token.ChatListEvent;

public interface Listener {

  void deliver(AuthToken token);

  void deliver(ChatListEvent event);
}
