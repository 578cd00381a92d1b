/*
 * Unchecked base for capital errors; each instance carries the fixed message.
 */
package com.drabenex.pictionary.capital.exceptions;

public class NotEnoughCapitalException extends RuntimeException {

    public NotEnoughCapitalException() {
        super("Not enough capital");
    }
}
