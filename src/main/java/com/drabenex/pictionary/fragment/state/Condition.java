/*
 * A single yes-or-no test, asked through isSatisfied.
 */
package com.drabenex.pictionary.fragment.state;

public interface Condition {

    boolean isSatisfied();

}
