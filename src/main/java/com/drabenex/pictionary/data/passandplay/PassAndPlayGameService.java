package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.api.request.StartPassAndPlayRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.PassAndPlayDrawRoundResponse;
import com.drabenex.pictionary.data.passandplay.response.PassAndPlayGameFinishResponse;

import i.c.Body;
import i.c.Path;
import i.c.o;

import io.b.u;

public interface PassAndPlayGameService {
    /**
     * The finish path names its placeholder user_id, the card path userId. Each Path value must
     * match the placeholder in its own template.
     */
    @o(a = "v2/users/{user_id}/finish-pass-and-play-game")
    u<PassAndPlayGameFinishResponse> finishPassAndPlayGame(@Path(a = "user_id") long userId);

    @o(a = "v2/users/{userId}/pass-and-play-game")
    u<PassAndPlayDrawRoundResponse> sendPassAndPlayCard(@Path(a = "userId") long userId, @Body StartPassAndPlayRoundRequest startPassAndPlayRoundRequest);
}
