/*
 * A single-method contract whose check() returns a yes-or-no answer without arguments.
 */
package com.drabenex.pictionary.fragment.guessing;

public interface GuessEligibility {
    boolean check();
}
