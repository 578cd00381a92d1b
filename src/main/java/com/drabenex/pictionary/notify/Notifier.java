/*
 * Declares the start, end, update and cancel match notifications, each given the match, an
 * opponent name and a level group set.
 */
package com.drabenex.pictionary.notify;

import java.util.Set;

public interface Notifier {
    void notifyStart(String match, String opponentName, Set<String> levelGroup);

    void notifyEnd(String match, String opponentName, Set<String> levelGroup);

    void notifyUpdate(String match, String opponentName, Set<String> levelGroup);

    void notifyCancel(String match, String opponentName, Set<String> levelGroup);
}
