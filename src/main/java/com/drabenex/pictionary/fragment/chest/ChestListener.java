/*
 * Declares one callback, getContext, which takes no arguments and returns nothing.
 */
package com.drabenex.pictionary.fragment.chest;

public interface ChestListener {

    void getContext();
}
