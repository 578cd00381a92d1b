/*
 * Error-resumption function used by SkipSender: a failed skip call's Throwable goes through
 * HttpErrorMapper and is re-emitted as a failed Single of GameMatchPickDto.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class SkipErrorMapper implements Function<Throwable, Single<GameMatchPickDto>> {
   /**
    * Shared instance; the class has no fields, so one object serves every skip stream.
    */
   public static final SkipErrorMapper instance = new SkipErrorMapper();

   @Override
   public Single<GameMatchPickDto> apply(Throwable it) {
      return mapError(it);
   }

   public final Single<GameMatchPickDto> mapError(Throwable it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // A fresh HttpErrorMapper is built for each error, and the stream keeps failing.
      return Single.error(new HttpErrorMapper().mapError(it));
   }
}
