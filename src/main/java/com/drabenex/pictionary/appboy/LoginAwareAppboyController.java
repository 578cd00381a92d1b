/*
 * identifyUser() first compares the stored guest flag with session.isGuest(). On a change, it
 * stores the new value, runs initialize() again through the same gate and, if the session is now a
 * guest, calls stop() on the wrapped controller.
 */
package com.drabenex.pictionary.appboy;

import com.drabenex.pictionary.storage.WalletFacade;

/**
 * Wraps another controller and forwards each call only while session.isGuest() is
 * false.
 */
public class LoginAwareAppboyController implements AppboyController {
    private final AppboyController controller;
    private final WalletFacade session;

    /**
     * Holds the last observed session.isGuest() value. It is seeded at construction and updated
     * only in syncLoginState().
     */
    private boolean wasLoggedIn;

    public LoginAwareAppboyController(AppboyController controller, WalletFacade session) {
        this.controller = controller;
        this.session = session;
        this.wasLoggedIn = session.isGuest();
    }

    @Override
    public void registerPush() {
        runIfLoggedOut(RegisterPushAction.create(controller));
    }

    @Override
    public void initialize() {
        runIfLoggedOut(InitializeAction.create(controller));
    }

    @Override
    public void identifyUser() {
        syncLoginState();
        // Runs after syncLoginState(), so after a guest-to-user change the wrapped controller gets
        // initialize() before identifyUser().
        runIfLoggedOut(IdentifyUserAction.create(controller));
    }

    @Override
    public void updateSubscription() {
        runIfLoggedOut(UpdateSubscriptionAction.create(controller));
    }

    @Override
    public void stop() {
        // The wrapped controller is stopped from syncLoginState() instead.
    }

    private void syncLoginState() {
        if (hasLoginStateChanged()) {
            wasLoggedIn = session.isGuest();
            initialize();
            // After the reassignment this is true only when the session just turned guest, and in
            // that case the gated initialize() above was skipped.
            if (wasLoggedIn) {
                controller.stop();
            }
        }
    }

    private boolean hasLoginStateChanged() {
        return wasLoggedIn != session.isGuest();
    }

    private void runIfLoggedOut(Action action) {
        if (!session.isGuest()) {
            action.run();
        }
    }

    interface Action {
        void run();
    }
}
