/*
 * Yields Fibonacci numbers in turn, recomputing each one recursively.
 */
package com.drabenex.crackme.core.util;

public class Fibonacci {

    private long position;

    public long next(){
        position++;
        return fibonacci(position);
    }

    public void reset() {
        // Position starts at 0, so the first next() gives fibonacci(1)=1; after reset, next()
        // gives fibonacci(2)=1.
        position = 1;
    }

    private long fibonacci(long n) {
        if ( n < 0 ) throw new IllegalArgumentException("param cannot be negative");
        if(n == 1 || n == 2) return 1;
        return fibonacci(n-1) + fibonacci(n-2);
    }
}
