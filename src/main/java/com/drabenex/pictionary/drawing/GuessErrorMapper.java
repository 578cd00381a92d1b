/*
 * Error-resumption function for guess requests: whatever Throwable the guess Single fails with
 * goes through a new HttpErrorMapper and is re-emitted via Single.error, so the stream still
 * fails, only with the mapped exception.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class GuessErrorMapper implements Function<Throwable, Single<GuessResponseDto>> {
   /**
    * Shared instance; the class has no fields, so one object serves every stream that uses it.
    */
   public static final GuessErrorMapper instance = new GuessErrorMapper();

   @Override
   public Single<GuessResponseDto> apply(Throwable it) {
      return mapError(it);
   }

   public final Single<GuessResponseDto> mapError(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // A fresh HttpErrorMapper is built for each error.
      return Single.error(new HttpErrorMapper().mapError(it));
   }
}
