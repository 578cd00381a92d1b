/*
 * Declares one accessor that reports the maximum length an implementation accepts.
 */
package com.drabenex.tools.b;

public interface LengthLimited {


    public int getMaxLength();

}
