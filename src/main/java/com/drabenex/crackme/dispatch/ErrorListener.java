/*
 * Single callback for reporting a Throwable. AsyncListener forwards it without going through the
 * executor.
 */
package com.drabenex.crackme.dispatch;

public interface ErrorListener {

  void onError(Throwable throwable);

}
