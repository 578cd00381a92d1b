package com.drabenex.pictionary.data.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.drabenex.pictionary.api.interceptor.ForceUpdateInterceptor;
import com.drabenex.pictionary.data.network.interceptors.GzipRequestInterceptor;
import com.drabenex.pictionary.data.network.interceptors.NoNetworkInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {

    private Request seen;

    /** Stands for the server at the end of the chain: records the request, answers with the given status and body. */
    private Interceptor answer(final int code, final String json) {
        return chain -> {
            seen = chain.request();
            return new Response.Builder().request(seen).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        };
    }

    private Response call(Interceptor interceptor, Interceptor server, RequestBody body) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(server).build();
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:1/api/v2/users/1/dashboard");
        if (body != null) {
            request.post(body);
        }
        return client.newCall(request.build()).execute();
    }

    private List<Intent> broadcasts() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void forceUpdateIsBroadcastOnlyForCode614() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Response other = call(new ForceUpdateInterceptor(app), answer(400, "{\"code\":1003}"), null);
        assertEquals(400, other.code());
        assertTrue(broadcasts().isEmpty());

        Response forced = call(new ForceUpdateInterceptor(app), answer(400, "{\"code\":614}"), null);
        assertEquals("{\"code\":614}", forced.body().string());
        assertEquals("com.drabenex.pictionary.FORCE_UPDATE", broadcasts().get(0).getAction());
    }

    @Test
    public void unknownHostIsBroadcastAsNoNetworkAndRethrown() throws IOException {
        Interceptor offline = chain -> {
            throw new UnknownHostException("127.0.0.1");
        };
        try {
            call(new NoNetworkInterceptor(RuntimeEnvironment.getApplication()), offline, null);
            fail();
        } catch (UnknownHostException expected) {
            assertEquals("com.drabenex.pictionary.NO_NETWORK_CONNECTION", broadcasts().get(0).getAction());
        }
    }

    @Test
    public void requestBodiesFrom1000BytesAreSentGzipped() throws IOException {
        MediaType json = MediaType.parse("application/json");
        call(new GzipRequestInterceptor(), answer(200, "{}"), RequestBody.create(json, "{\"a\":1}"));
        assertNull(seen.header("Content-Encoding"));

        byte[] large = new byte[1500];
        java.util.Arrays.fill(large, (byte) 'x');
        call(new GzipRequestInterceptor(), answer(200, "{}"), RequestBody.create(json, large));
        assertEquals("gzip", seen.header("Content-Encoding"));
        Buffer sent = new Buffer();
        seen.body().writeTo(sent);
        assertEquals(sent.size(), seen.body().contentLength());
        byte[] unzipped = new byte[1500];
        GZIPInputStream in = new GZIPInputStream(sent.inputStream());
        int read = 0;
        while (read < unzipped.length) {
            read += in.read(unzipped, read, unzipped.length - read);
        }
        assertArrayEquals(large, unzipped);
    }
}
