/*
 * Packages a deferred identifyUser() call on the given controller as an Action, so
 * LoginAwareAppboyController decides whether it runs.
 */
package com.drabenex.pictionary.appboy;

final class IdentifyUserAction implements LoginAwareAppboyController.Action {

    private final AppboyController controller;

    private IdentifyUserAction(AppboyController controller) {
        this.controller = controller;
    }

    static LoginAwareAppboyController.Action create(AppboyController controller) {
        return new IdentifyUserAction(controller);
    }

    @Override
    public void run() {
        controller.identifyUser();
    }
}
