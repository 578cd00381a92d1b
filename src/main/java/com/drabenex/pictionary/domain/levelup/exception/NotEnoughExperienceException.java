/*
 * Unchecked error meaning a level-up was attempted without enough experience. Both level-up use
 * cases pass it to PlayerLevelUpErrorTracker.
 */
package com.drabenex.pictionary.domain.levelup.exception;

import kotlin.jvm.internal.Intrinsics;

public class NotEnoughExperienceException extends RuntimeException {
    private final String errorMessage ;

    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    public  NotEnoughExperienceException( String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.errorMessage = message;
    }

    /**
     * Supplies a fixed default text when no message is given.
     */
    public  NotEnoughExperienceException( ) {
        this("Player has no enough experience points to level up");
    }


}
