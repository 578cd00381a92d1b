package com.drabenex.pictionary.freeguessing;

import i.c.f_2;
import i.c.o;

/**
 * Free guessing endpoints, each scoped to a user through the {user_id} path segment. guess and
 * skip both send the hints used.
 */
public interface FreeGuessingService {

    @f_2(a = "v2/users/{user_id}/freeguessing")
    io.b.u<SketchResponse> getSketch(@i.c.s(a = "user_id") long userId, @i.c.t(a = "sketch_id") long sketchId);

    @o(a = "v2/users/{user_id}/freeguessing/guess")
    io.b.u<GuessResponse> guess(@i.c.s(a = "user_id") long userId, @i.c.t(a = "sketch_id") long sketchId, @i.c.t(a = "hints_used") int hintsUsed);

    @o(a = "v2/users/{user_id}/freeguessing/skip")
    io.b.u<SkipResponse> skip(@i.c.s(a = "user_id") long userId, @i.c.t(a = "sketch_id") long sketchId, @i.c.t(a = "hints_used") int hintsUsed);
}
