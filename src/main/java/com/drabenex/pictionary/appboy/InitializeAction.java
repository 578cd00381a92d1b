/*
 * Packages a deferred initialize() call on the given controller as an Action, so
 * LoginAwareAppboyController decides whether it runs.
 */
package com.drabenex.pictionary.appboy;

final class InitializeAction implements LoginAwareAppboyController.Action {

    private final AppboyController controller;

    private InitializeAction(AppboyController controller) {
        this.controller = controller;
    }

    static LoginAwareAppboyController.Action create(AppboyController controller) {
        return new InitializeAction(controller);
    }

    @Override
    public void run() {
        controller.initialize();
    }
}
