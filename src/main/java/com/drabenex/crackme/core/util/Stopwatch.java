package com.drabenex.crackme.core.util;

/**
 * Milliseconds elapsed since it was created or last reset.
 */
public class Stopwatch {

    private long start = System.currentTimeMillis();

    public long elapsed() {
        return System.currentTimeMillis() - start;
    }

    public void reset() {
        start = System.currentTimeMillis();
    }
}
