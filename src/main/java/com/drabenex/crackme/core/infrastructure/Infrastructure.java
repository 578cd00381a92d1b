package com.drabenex.crackme.core.infrastructure;

/**
 * The module's storage as a whole.
 */
public interface Infrastructure {

    /**
     * Opens the database, creating or upgrading every table.
     */
    void open();
}
