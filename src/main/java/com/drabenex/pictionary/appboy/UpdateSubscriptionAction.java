/*
 * Packages a deferred updateSubscription() call on the given controller as an Action, so
 * LoginAwareAppboyController decides whether it runs.
 */
package com.drabenex.pictionary.appboy;

final class UpdateSubscriptionAction implements LoginAwareAppboyController.Action {

    private final AppboyController controller;

    private UpdateSubscriptionAction(AppboyController controller) {
        this.controller = controller;
    }

    static LoginAwareAppboyController.Action create(AppboyController controller) {
        return new UpdateSubscriptionAction(controller);
    }

    @Override
    public void run() {
        controller.updateSubscription();
    }
}
