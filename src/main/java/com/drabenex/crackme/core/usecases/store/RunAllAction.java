package com.drabenex.crackme.core.usecases.store;

import com.drabenex.crackme.core.util.ContactsService;

/**
 * Starts every background service of the module, in the order given.
 */
public class RunAllAction {

    private final ContactsService[] services;

    public RunAllAction(ContactsService... services) {
        this.services = services;
    }

    public void start() {
        for (ContactsService service : services) {
            service.start();
        }
    }
}
