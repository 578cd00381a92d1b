/*
 * Three-way long compare: compare(3, 5) gives -1, equal values give 0, and a larger lhs gives 1.
 */
package com.drabenex.crackme.core.util;

public class Comparison {
    public static int compare(long lhs, long rhs){
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

}
