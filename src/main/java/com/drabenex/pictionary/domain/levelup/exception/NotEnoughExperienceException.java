package com.drabenex.pictionary.domain.levelup.exception;

import f.c.b.j_2;

public class NotEnoughExperienceException extends RuntimeException {
    private final String errorMessage ;

    /**
     * Returns the same text passed to super.
     */
    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    public  NotEnoughExperienceException( String message) {
        super(message);
        j_2.b(message, "message");
        this.errorMessage = message;
    }

    /**
     * Default message, used when the caller supplies none.
     */
    public  NotEnoughExperienceException( ) {
        this("Player has no enough experience points to level up");
    }


}
