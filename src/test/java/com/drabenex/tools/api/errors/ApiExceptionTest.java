package com.drabenex.tools.api.errors;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.tools.b.IssueIdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiExceptionTest {

    private static HttpClientErrorException answer(String body) {
        return new HttpClientErrorException(HttpStatus.CONFLICT, "Conflict", body.getBytes(), Charset.forName("UTF-8"));
    }

    @Test
    public void theCodeIsTheServersErrorCodeElseTheHttpStatus() {
        ServerException reported = new ApiException(answer("{\"code\": 3301}"));
        ServerException plain = new ApiException(answer("<html>oops</html>"));

        assertEquals(3301, reported.getCode());
        assertEquals(3301, ((IssueIdProvider) reported).getErrorCode());
        assertEquals(409, plain.getCode());
    }
}
