/*
 * Packages a deferred registerPush() call on the given controller as an Action, so
 * LoginAwareAppboyController decides whether it runs.
 */
package com.drabenex.pictionary.appboy;

final class RegisterPushAction implements LoginAwareAppboyController.Action {

    private final AppboyController controller;

    private RegisterPushAction(AppboyController controller) {
        this.controller = controller;
    }

    static LoginAwareAppboyController.Action create(AppboyController controller) {
        return new RegisterPushAction(controller);
    }

    @Override
    public void run() {
        controller.registerPush();
    }
}
