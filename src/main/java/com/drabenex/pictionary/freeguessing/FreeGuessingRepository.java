package com.drabenex.pictionary.freeguessing;

import com.drabenex.pictionary.data.time.TimeProvider;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Wraps FreeGuessingService and maps each wire response to its model using shared stateless mapper
 * instances.
 */
public final class FreeGuessingRepository {

    private final FreeGuessingService service;
    private final TimeProvider userFinder;

    public FreeGuessingRepository(FreeGuessingService service, TimeProvider userFinder) {
        j_2.b(service, "service");
        j_2.b(userFinder, "userFinder");
        this.service = service;
        this.userFinder = userFinder;
    }

    public final io.b.u<FreeGuessingSketch> getSketch(long sketchId) {
        io.b.u result = this.service.getSketch(this.userFinder.getRemainingTime(), sketchId).d((g_2)SketchResponseMapper.INSTANCE);
        j_2.a(result, "service.getSketch(userFi\u2026    .map { it.toModel() }");
        return result;
    }

    public final io.b.u<TopBarBalanceModel> guess(long sketchId, int hintsUsed) {
        // Failures are passed through GuessErrorMapper, which rebuilds them with HttpErrorMapper,
        // before responses are mapped to TopBarBalanceModel.
        io.b.u result = this.service.guess(this.userFinder.getRemainingTime(), sketchId, hintsUsed).f((g_2)GuessErrorMapper.INSTANCE).d((g_2)GuessResponseMapper.INSTANCE);
        j_2.a(result, "service.guess(userFinder\u2026    .map { it.toModel() }");
        return result;
    }

    public final io.b.u<TopBarBalance> skip(long sketchId, int hintsUsed) {
        // Same as guess, but skip uses its own error and response mappers and yields a
        // TopBarBalance.
        io.b.u result = this.service.skip(this.userFinder.getRemainingTime(), sketchId, hintsUsed).f((g_2)SkipErrorMapper.INSTANCE).d((g_2)SkipResponseMapper.INSTANCE);
        j_2.a(result, "service.skip(userFinder.\u2026    .map { it.toModel() }");
        return result;
    }
}
