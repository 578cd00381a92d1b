package com.drabenex.crackme.core.util;

/**
 * One start hook with no result: each background service begins its work there.
 */
public interface ContactsService {
    void start();
}
