/*
 * Unchecked; shares its parent's fixed message, so the type alone tells cases apart.
 */
package com.drabenex.pictionary.capital.exceptions;

public final class UnknownCurrencyException extends NotEnoughCapitalException {

}
