/*
 * The kinds a StanzaEvent can carry; code outside this package sees them only through
 * StanzaEvent's predicates.
 */
package com.drabenex.crackme.core.infrastructure.stanza;

enum StanzaEventType {
    NORMAL,
    MESSAGE,
    SYNC_OK,
    HISTORY_OK
}
