/*
 * Unchecked exception with no message or state; only the default constructor exists.
 */
package com.drabenex.pictionary.reward2;

public final class RewardException extends RuntimeException {
}
