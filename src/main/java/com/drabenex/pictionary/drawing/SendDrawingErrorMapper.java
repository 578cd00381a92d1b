/*
 * Error-resumption function for DrawingSender: any Throwable from the send goes through
 * HttpErrorMapper and is re-emitted with Completable.error, so the send still fails with the
 * mapped exception.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

final class SendDrawingErrorMapper implements Function<Throwable, Completable> {
   public static final SendDrawingErrorMapper instance = new SendDrawingErrorMapper();

   @Override
   public Completable apply(Throwable it) {
      return mapError(it);
   }

   public final Completable mapError(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // A new HttpErrorMapper is created for every error.
      return Completable.error(new HttpErrorMapper().mapError(it));
   }
}
