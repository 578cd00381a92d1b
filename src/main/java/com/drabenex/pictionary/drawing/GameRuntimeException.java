/*
 * Unchecked exception type with no message or state of its own.
 */
package com.drabenex.pictionary.drawing;

public final class GameRuntimeException extends RuntimeException {
}
