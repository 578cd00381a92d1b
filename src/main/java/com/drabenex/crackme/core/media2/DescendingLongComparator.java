/*
 * Orders boxed Long values from largest to smallest, used by MediaItem when it picks a size.
 */
package com.drabenex.crackme.core.media2;

import java.util.Comparator;

final class DescendingLongComparator implements Comparator {

    private static final DescendingLongComparator instance = new DescendingLongComparator();


    private DescendingLongComparator() {
    }


    public static Comparator getInstance() {
        return instance;
    }


    @Override
    public int compare(Object left, Object right) {
        Long leftLong = (Long) left;
        Long rightLong = (Long) right;
        int result;

        // Example: compare(5, 3) returns -1, so 5 sorts first. Both arguments must be non-null
        // Longs, or the cast or the unboxing throws.
        if (leftLong > rightLong) {
            result = -1;
        } else if (leftLong.equals(rightLong)) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
