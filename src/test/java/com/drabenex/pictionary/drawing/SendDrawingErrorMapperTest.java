package com.drabenex.pictionary.drawing;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;

public class SendDrawingErrorMapperTest {

    private static HttpException httpError(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void aTurnThatAlreadyMovedBecomesTransitionNotAllowedAndOtherErrorsPassThrough() {
        SendDrawingErrorMapper.instance.mapError(httpError(400, "{\"code\":1004}"))
                .test().assertError(TransitionNotAllowedException.class);

        HttpException otherStatus = httpError(409, "{\"code\":1004}");
        SendDrawingErrorMapper.instance.mapError(otherStatus).test().assertError(otherStatus);

        HttpException noCode = httpError(400, "not json");
        SendDrawingErrorMapper.instance.mapError(noCode).test().assertError(noCode);

        IOException offline = new IOException("offline");
        SendDrawingErrorMapper.instance.mapError(offline).test().assertError(offline);
    }
}
