/*
 * Shared stateless supplier for Optional.orElseThrow that builds a new RuntimeException with no
 * message each time a decoded bitmap is absent.
 */
package com.drabenex.crackme.core.media;

final class ExceptionSupplier implements com.annimon.stream.function.Supplier<RuntimeException> {

  private static final ExceptionSupplier INSTANCE = new ExceptionSupplier();

  private ExceptionSupplier() {
    // Singleton
  }
  
  public static com.annimon.stream.function.Supplier<RuntimeException> getInstance() {
    return INSTANCE;
  }

  @Override
  public RuntimeException get() {
    return new RuntimeException();
  }

}
