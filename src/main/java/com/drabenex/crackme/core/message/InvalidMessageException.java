/*
 * Unchecked exception with no message, thrown by MessageBuilder.build when validation fails.
 */
package com.drabenex.crackme.core.message;

public class InvalidMessageException extends RuntimeException {

}
