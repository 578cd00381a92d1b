/*
 * Accepts a Throwable to report; the offer presenter sends its handled errors here.
 */
package com.drabenex.pictionary.reporting;

public interface CrashReporter {

  void report(Throwable error);

}
