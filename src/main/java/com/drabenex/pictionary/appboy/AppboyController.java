/*
 * Contract for SDK setup, push registration, user identity, subscription and teardown.
 */
package com.drabenex.pictionary.appboy;

public interface AppboyController {

    void registerPush();

    void initialize();

    void identifyUser();

    void updateSubscription();

    void stop();
}
