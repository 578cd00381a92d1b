/*
 * Tells whether a given answer string is accepted.
 */
package com.drabenex.pictionary.validation;

public interface AnswerMatcher {
    boolean matches(String answer);
}
