package com.drabenex.crackme.core.util;

/**
 * One refresh hook with no result; implementations decide what gets reloaded.
 */
public interface ContactsService {
    void refresh();
}
