/*
 * Unchecked; caught by any handler for NotEnoughCapitalException, with its default message.
 */
package com.drabenex.pictionary.capital.exceptions;

public final class CapitalLimitException extends NotEnoughCapitalException {

}
