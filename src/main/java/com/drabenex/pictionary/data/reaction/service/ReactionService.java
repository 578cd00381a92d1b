package com.drabenex.pictionary.data.reaction.service;

import i.c.o;
import i.c.s;

public interface ReactionService {
    /**
     * Parameter annotation names must match the braced names in the path.
     */
    @o(a = "v2/users/{userId}/sketches/{sketchId}/like")
    io.b.b_2 likeSketch(@s(a = "userId") long userId, @s(a = "sketchId") long sketchId);
}
